/*
 * Abstract base that gives subclasses a query service and a database helper. Both are passed in at
 * construction and kept in protected fields.
 */
package com.melribex.voca.services.registry;

import com.melribex.voca.database.helper.DatabaseHelper;
import com.melribex.voca.services.BaseQueryService;

public abstract class ServiceModelHolder {
	protected DatabaseHelper model;
	protected BaseQueryService service;
	
	public ServiceModelHolder(BaseQueryService service, DatabaseHelper model) {
		this.service = service;
		this.model = model;
	}
}
