package com.mindorks.placeholderview.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the list library's annotation that keeps a generated binder from being shrunk away.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
