/*
 * Holds only the nested, empty OnDialougeDismiss interface.
 */
package com.ixromex.multiserviceoperator.dialogs.workConfiguration;

public class WorkConfigurationDialouge
{
    public interface OnDialougeDismiss
    {
    }
}
