/*
 * Model source with no state of its own: clone uses the copy constructor, and equals needs a Model
 * before deferring to Source.
 */
package vw.source;

import com.evrevik.internal.InternalModel;

public class Model extends Source {

	protected Model() {
	}
	
	protected Model(Model model){
		super(model);
	}
	
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return new Model(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof Model)) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}
	
	
	/**
	 * Implements InternalModel's listener; its initModel returns a new Model built with the
	 * default constructor.
	 */
	protected InternalModel.InternalModelListener internalEvent = new InternalModel.InternalModelListener() {

		@Override
		public Model initModel() {
			return new Model();
		}
	};
}
