/*
 * Summarises customer feedback as user and review totals, a rating and a stars value, for Jackson
 * to write as JSON, with unknown keys ignored when reading.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown=true)
public class CustomerFeedbacksResponse {
  
  private Integer   totalnoofusers;
  
  private Integer   totalnoofreviews;
  
  /**
   * stars is a free string while rating is an Integer; nothing here computes one from the other,
   * so each is set independently and nothing keeps them consistent.
   */
  private String   stars;
  
  /**
   * Boxed, so an unset rating is null rather than 0.
   */
  private Integer   rating;

  public CustomerFeedbacksResponse() {
  }

  public CustomerFeedbacksResponse(Integer totalnoofusers, Integer totalnoofreviews, String stars, Integer rating) {
    this.totalnoofusers = totalnoofusers;
    this.totalnoofreviews = totalnoofreviews;
    this.stars = stars;
    this.rating = rating;
  }

  public Integer getTotalnoofusers() {
    return totalnoofusers;
  }

  public void setTotalnoofusers(Integer totalnoofusers) {
    this.totalnoofusers = totalnoofusers;
  }

  public Integer getTotalnoofreviews() {
    return totalnoofreviews;
  }

  public void setTotalnoofreviews(Integer totalnoofreviews) {
    this.totalnoofreviews = totalnoofreviews;
  }

  public String getStars() {
    return stars;
  }

  public void setStars(String stars) {
    this.stars = stars;
  }

  public Integer getRating() {
    return rating;
  }

  public void setRating(Integer rating) {
    this.rating = rating;
  }
}
