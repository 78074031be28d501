/*
 * Records a redemption of a points amount against one booking, held as appointment, together with
 * a Users reference named loginUser and a date.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RedeemPoints {
	    private String _id;  
	    private Bookings appointment;
	    private Users loginUser;
	    private Date date;
	    /**
	     * A boxed Integer that is null when unset; nothing here rejects zero or negative values.
	     */
	    private Integer points;
	    
		public String getId() {
			return _id;
		}
		public void setId(String _id) {
			this._id = _id;
		}
		public Bookings getAppointment() {
			return appointment;
		}
		public void setAppointment(Bookings appointment) {
			this.appointment = appointment;
		}
		public Users getLoginUser() {
			return loginUser;
		}
		public void setLoginUser(Users loginUser) {
			this.loginUser = loginUser;
		}
		public Date getDate() {
			return date;
		}
		public void setDate(Date date) {
			this.date = date;
		}
		public Integer getPoints() {
			return points;
		}
		public void setPoints(Integer points) {
			this.points = points;
		}
		
		
		public RedeemPoints(String _id, Bookings appointment, Users loginUser, Date date, Integer points) {
			super();
			this._id = _id;
			this.appointment = appointment;
			this.loginUser = loginUser;
			this.date = date;
			this.points = points;
		}
		
		/**
		 * Declared after the five-argument constructor but still required, since any explicit
		 * constructor suppresses the implicit default that deserialization uses.
		 */
		public RedeemPoints() {
			super();
		}
	    
	    
}
