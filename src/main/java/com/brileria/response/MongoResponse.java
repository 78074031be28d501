/*
 * Bundles a MongoTemplate and a MongoClient so one value can hand both to a caller; it only stores
 * and returns the two references.
 */
package com.brileria.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.mongodb.MongoClient;

import org.springframework.data.mongodb.core.MongoTemplate;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MongoResponse {

	public MongoResponse(){}

    private MongoTemplate mongoTemplate;

    private MongoClient mongoClient;
	
	/**
	 * Neither argument is checked, so either getter returns null if null was passed in.
	 */
	public MongoResponse(MongoTemplate mongoTemplate,MongoClient mongoClient) {
		this.mongoTemplate=mongoTemplate;
		this.mongoClient=mongoClient;
	}

	public MongoTemplate getMongoTemplate() {
		return mongoTemplate;
	}
	public void setMongoTemplate(MongoTemplate mongoTemplate) {
		this.mongoTemplate = mongoTemplate;
	}
	public MongoClient getMongoClient() {
		return mongoClient;
	}
	public void setMongoClient(MongoClient mongoClient) {
		this.mongoClient = mongoClient;
	}
	
}
