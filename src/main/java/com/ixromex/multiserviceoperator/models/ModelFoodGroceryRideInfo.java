/*
 * Maps data.customer_details to the customer's image, name and phone strings, with no setters.
 * DriveModeTrackingActivityTest parses CustomerDetailsBean on its own and hands it to
 * HolderUserInfo.
 */
package com.ixromex.multiserviceoperator.models;

public class ModelFoodGroceryRideInfo
{
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean
    {
        private CustomerDetailsBean customer_details;

        public CustomerDetailsBean getCustomer_details() { return customer_details; }

        public static class CustomerDetailsBean
        {
            private String customer_image;
            private String customer_name;
            private String customer_phone;

            public String getCustomer_image() { return customer_image; }

            public String getCustomer_name() { return customer_name; }

            /**
             * The phone stays as raw text, so an empty value must be handled by whoever shows it;
             * HolderUserInfo hides its call row in that case.
             */
            public String getCustomer_phone() { return customer_phone; }
        }
    }
}
