/*
 * Pairs a hosting label with an integer total and gives a readable toString for logs.
 */
package com.brileria.pojos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HostingCount {
	private String hosting;
	private Integer total;

	public HostingCount() {
		super();
	}

	public HostingCount(String hosting, Integer total) {
		super();
		this.hosting = hosting;
		this.total = total;
	}

	public String getHosting() {
		return hosting;
	}

	public void setHosting(String hosting) {
		this.hosting = hosting;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

	/**
	 * Null fields print as null; for example, hosting web and total 3 give
	 * HostingCount{hosting=web, total=3}.
	 */
	@Override
	public String toString() {
		return "HostingCount{hosting=" + hosting + ", total=" + total + "}";
	}

}
