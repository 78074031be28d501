/*
 * Plain holder that pairs a service image string with a description string, with getters and
 * setters for both. The no-argument constructor leaves both fields null until their setters are
 * called.
 */
package com.brileria.manjuslongesalon.staticpojos;

public class ServiceDetails {

    private String serviceImage;
    private String serviceDescp;

    public ServiceDetails() {
    }

    public ServiceDetails(String serviceImage, String serviceDescp) {
        this.serviceImage = serviceImage;
        this.serviceDescp = serviceDescp;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public String getServiceDescp() {
        return serviceDescp;
    }

    public void setServiceDescp(String serviceDescp) {
        this.serviceDescp = serviceDescp;
    }
}
