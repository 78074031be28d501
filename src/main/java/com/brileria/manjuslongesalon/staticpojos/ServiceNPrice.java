/*
 * Holds a service's name, price and image as strings. Only price has a getter; the name and image
 * can only be set.
 */
package com.brileria.manjuslongesalon.staticpojos;

public class ServiceNPrice {

    private String service;
    private String price;
    private String serviceImage;

    public void setService(String service) {
        this.service = service;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }
}
