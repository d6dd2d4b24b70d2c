/*
 * Groups other layers so they are created and removed together, keeping the engine in step with
 * edits to the group's collection. create() and delLayer() act only on children that are
 * SourcedLayer, then mark the group itself. setLayers swaps the whole collection, deleting and
 * recreating around the swap when the group was created. As item-change listener, the group
 * creates inserted children and deletes removed ones, but only while created.
 */
package vw.layer;

import com.evrevik.internal.InternalCollection;

import java.util.ArrayList;

import vw.Collection;
import vw.CollectionEventArgs;

public class GroupLayer extends Base implements InternalCollection.ItemChangeListener {
	
	private Collection<Base> m_clsLayers;
	
	protected GroupLayer() {}

	/**
	 * A null list leaves the group without a collection; otherwise items are copied in order into
	 * a new one.
	 */
	public GroupLayer(ArrayList<Base> _lstLayers) {
		if (_lstLayers != null) {
			Collection<Base> clsList = new Collection<Base>();

			for (int _iCntr = 0; _iCntr < _lstLayers.size(); _iCntr++){
				clsList.add(_lstLayers.get(_iCntr));
			}			
			this.setLayers(clsList);
		}
	}
	
	protected GroupLayer(GroupLayer oClone)
	{
		super(oClone);
		// The clone shares oClone's collection object, which setLayers then hands to the clone.
		this.setLayers(oClone.getLayers());
	}
	protected Object clone() throws CloneNotSupportedException
	{
		return new GroupLayer(this);
	}
	
	@Override
	public boolean equals(Object obj) {
		if(null == obj)	return false;
		if(!(obj instanceof GroupLayer))	return false;
		vw.layer.GroupLayer op = (vw.layer.GroupLayer)obj;

		if(null != op.getLayers()) {
			if(!op.getLayers().equals(this.getLayers()))	return false;
		}else {
			if(null!=this.getLayers())	return false;
		}
		
		return super.equals(obj);
	}
	@Override
	public int hashCode() {
		return super.hashCode();
	}
	
	protected void create() {
		if (super.isCreated() == false) {
			if (m_clsLayers != null) {
				for (int iCntr = 0; iCntr < m_clsLayers.count(); iCntr++) {
					Object _oItem = m_clsLayers.item(iCntr);
					if (_oItem instanceof SourcedLayer) {
						SourcedLayer layer = (SourcedLayer)_oItem;
						layer.create();				
					}
				}
			}
		}

		super.create();
	}

	@Override
	protected void delLayer() {
		if (super.isCreated() == true) {
			if (m_clsLayers != null) {
				for (int iCntr = 0; iCntr < m_clsLayers.count(); iCntr++) {
					Object _oItem = m_clsLayers.item(iCntr);
					if (_oItem instanceof SourcedLayer) {
						SourcedLayer layer = (SourcedLayer) _oItem;
						layer.delLayer();
					}
				}

			}
		}

		super.delLayer();
	}
	
	/**
	 * Returns the first SourcedLayer child whose display or real name matches; null for a null
	 * name, no collection or no match.
	 */
	public SourcedLayer getLayer(String value) {
		if(null!=value) {
			if(null!=m_clsLayers) {
				for(int i=0;i<m_clsLayers.count();i++) {
					Object obj = m_clsLayers.item(i);
					if(obj instanceof SourcedLayer) {
						SourcedLayer lyr = (SourcedLayer)obj;
						if(lyr.compareName(value))	return lyr;
					}
				}
				
			}
		}
		return null;
	}

	public Collection<Base> getLayers() {
		return m_clsLayers;
	}
		
	public void setLayers(Collection<Base> _clsLayers){	
		boolean bIsCreate = false;
		// Children are deleted only when an earlier collection exists and the group was created;
		// otherwise nothing is recreated either. A created group holding A, given B, deletes A and
		// then creates B.
		if (m_clsLayers != null) {
			if (super.isCreated() == true) {
				bIsCreate = true;
				delLayer();
			}
			m_clsLayers = null;
		}
		
		if (_clsLayers != null) {
			m_clsLayers = _clsLayers;
			// The group implements the item-change listener and is passed to the new collection
			// here.
			m_clsLayers.excuteUpdate(this);
		}
		
		if (bIsCreate == true)
			create();
	}
	@Override
	public void itemChange(CollectionEventArgs args) {
		if (super.isCreated()) {
			if (args.getWhy() == vw.Enum.EditType.INSERT) {
				SourcedLayer _clsItem = null;

				// An insert carries either one layer or a list; each SourcedLayer entry is
				// created.
				if (args.getNew() instanceof ArrayList) {
					for (int _iCntr = 0; _iCntr < ((ArrayList) args.getNew()).size(); _iCntr++) {
						Object _oItem = ((ArrayList) args.getNew()).get(_iCntr);
						if (_oItem instanceof SourcedLayer) {
							_clsItem = (SourcedLayer)_oItem;
							_clsItem.create();
						}
					}
				}
				else if (args.getNew() instanceof SourcedLayer) {
					_clsItem = (SourcedLayer)args.getNew();
					_clsItem.create();
				}
			}
			else if (args.getWhy() == vw.Enum.EditType.DELETE) {
				if (args.getOld() instanceof SourcedLayer) {
					SourcedLayer _clsItem = ((SourcedLayer)args.getOld());
					_clsItem.delLayer();
				}
			}
			else if (args.getWhy() == vw.Enum.EditType.UPDATE) {
				// Each side is deleted or created only when it is a SourcedLayer.
				if (args.getOld() instanceof SourcedLayer)
					((SourcedLayer)args.getOld()).delLayer();
				if (args.getNew() instanceof SourcedLayer)
					((SourcedLayer)args.getNew()).create();
			}
		}
	}
}
