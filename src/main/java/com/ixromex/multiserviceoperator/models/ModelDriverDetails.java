/*
 * Reads access_token from JSON shaped {"data":{"access_token":...}}, the shape the tests store as
 * driver details.
 */
package com.ixromex.multiserviceoperator.models;

public class ModelDriverDetails
{
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean
    {
        private String access_token;

        public String getAccess_token() { return access_token; }
    }
}
