/*
 * Request body sent for both registration and account update. The constructor copies the user's
 * entries and fills the other fields with constants. The fields have no annotations, so by default
 * Gson uses each field name, such as address_1, as the JSON key.
 */
package com.talritia.atcostandroid.data.register.pojo;

public class RegisterRequestPojo {

    String firstname;
    String lastname;
    String email;
    String telephone;
    String fax;
    String password;
    String confirm;
    String company;
    String address_1;
    String address_2;
    String city;
    String postcode;
    String country_id;
    String zone_id;
    String agree;
    String referral_id;
    String company_id;
    String tax_id;

    String area_id;
    String warehouse_id;
    String city_id;

    /**
     * The parameter order differs from the field order: here it is area_id, city_id, warehouse_id,
     * while the fields list area_id, warehouse_id, city_id. All of these are Strings, so a swapped
     * positional argument still compiles.
     */
    public RegisterRequestPojo(String firstname,
                               String lastname,
                               String email,
                               String telephone,
                               String address_1,
                               String address_2,
                               String area_id,
                               String city_id,
                               String warehouse_id,
                               String city,
                               String postcode,
                               String password,
                               String confirm,
                               String referral_id) {
        this.email = email;
        this.password = password;
        this.firstname = firstname;
        this.lastname = lastname;
        this.telephone = telephone;

        this.address_1 = address_1;
        this.address_2 = address_2;

        this.city = city;
        this.postcode = postcode;
        this.confirm = confirm;

        // fixed values sent with every registration
        company_id = "";
        company = "";
        country_id = "99";
        fax = "";
        tax_id = "";
        zone_id = "1486";
        agree = "1";
        // The location ids and referral id are copied after the constants. confirm is stored as
        // given, and nothing here compares it with password.
        this.area_id = area_id;
        this.warehouse_id = warehouse_id;
        this.city_id = city_id;
        this.referral_id = referral_id;
    }
}
