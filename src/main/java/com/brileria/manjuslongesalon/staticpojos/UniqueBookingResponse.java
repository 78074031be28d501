/*
 * Groups bookings under one status: a status id and name, plus the list of BookingResponse entries
 * with that status. The id has only a setter, while the name and the list can also be read back.
 */
package com.brileria.manjuslongesalon.staticpojos;

import com.brileria.response.BookingResponse;
import java.util.List;

public class UniqueBookingResponse {

    private String statusid;
    private String statusname;
    private List<BookingResponse> statuswisebookingList;

    public void setStatusid(String statusid) {
        this.statusid = statusid;
    }

    public String getStatusname() {
        return statusname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public List<BookingResponse> getStatuswisebookingList() {
        return statuswisebookingList;
    }

    public void setStatuswisebookingList(List<BookingResponse> statuswisebookingList) {
        this.statuswisebookingList = statuswisebookingList;
    }
}
