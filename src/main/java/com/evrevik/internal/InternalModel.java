package com.evrevik.internal;

import vw.source.Model;

/**
 * 3d model에 대한 인터페이스 정의 
 *
 */
public class InternalModel extends Model {

	
	public InternalModelListener event; 

	
	public InternalModel() {
		// Captures internalEvent at construction; a later reassignment of it is not seen here.
		event = internalEvent;
	}
	
	public interface InternalModelListener {
		Model initModel();
	}
}
