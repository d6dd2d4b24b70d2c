package vw;

import com.evrevik.internal.InternalCollection;

import java.util.ArrayList;

/**
 * Item list that reports each edit to an optional API listener and to the callback its owner
 * registered. The public constructors register this object as its own internal listener.
 */
public class Collection<E> extends Object implements InternalCollection.InternalCollectionListener
{
	/**
	 * data
	 */
	ArrayList<java.lang.Object> m_lstItems = new ArrayList<java.lang.Object>();
	
	/**
	 * Edit Event (API)
	 */
	Event.CollectionEvent m_clsCollectionEvent;
	
	/**
	 * Edit Event (Internal)
	 */
	InternalCollection.InternalCollectionListener m_clsInternalEvent;
	
	/**
	 * Edit callback of the owner (excuteUpdate)
	 */
	InternalCollection.ItemChangeListener m_clsExcuteCallback;

	/**
	 * constructor
	 * 
	 */
	public Collection()
	{
		super();
		setItems(new ArrayList<java.lang.Object>());
		this.setInternalEventListener(this);
	}

	/**
	 * constructor
	 * 
	 * @param items item list
	 */
	public Collection(ArrayList<?> items)
	{
		super();
		if (items != null)
		{
			// The given list is kept as is, not copied, so later changes to it show in this
			// collection. A null list keeps the empty default.
			m_lstItems = (ArrayList<java.lang.Object>) items;
		}
		
		this.setInternalEventListener(this);
	}
	

	/** 
	 * copy constructor used by clone
	 * @param clsCollection source collection
	 */
	protected Collection(Collection<E> clsCollection)
	{
		super(clsCollection);
		// The copy gets its own list holding the same elements, plus the same API listener. The
		// internal listener is not set here, so edits on the copy fire no internal events.
		setItems(clsCollection.m_lstItems);
		this.setCollectionEvent(clsCollection.m_clsCollectionEvent);
	}
	
	/**
	 * set API EventListener
	 * @param event
	 */
	public void setCollectionEvent(Event.CollectionEvent event)
	{
		m_clsCollectionEvent = event;
	}
	
	/**
	 * set internal EventListener
	 * @param event
	 */
	private void setInternalEventListener(InternalCollection.InternalCollectionListener event)
	{
		m_clsInternalEvent = event;
	}
	
	/**
	 * clone
	 * @return Object
	 */
	@Override
	protected java.lang.Object clone() throws CloneNotSupportedException
	{
		return new Collection<E>(this);
	}
	
	
	/** Equal
	 * @param other
	 * @return otherObject equal true, otherObject not equal false
	 */
	@Override
	public boolean equals(java.lang.Object other) 
	{
		if (other == null || !(other instanceof Collection<?>))
		{
			return false;
		}
		
		Collection<?> object = (Collection<?>)other;
		if (object.m_clsCollectionEvent != this.m_clsCollectionEvent)
		{
			return false;
		}
		
		if (!object.getArray().equals(this.m_lstItems))
		{
			return false;

		}
		
		return super.equals(other);
	}
	
	/** hashCode
	 * @return super hashCode
	 */
	@Override
	public int hashCode()
	{
		return super.hashCode();
	}
	
	/** replace the items with a copy of the given list
	 * @param items new items
	 */
	private void setItems(ArrayList<java.lang.Object> items)
	{
		// Clear
		if (m_lstItems != null)
		{
			m_lstItems.clear();
			m_lstItems = null;
		}
		
		// Set
		if (items != null)
		{
			// Copies the element references one by one, so the caller's list can change afterwards
			// without affecting this one. The elements themselves are shared.
			m_lstItems = new ArrayList<java.lang.Object>();
			for (int i = 0 ; i < items.size() ; i++)
			{
				m_lstItems.add(items.get(i));
			}
		}
	}
	
	
	
	/**
	 * items extent - 호출시 data clear하지 않음
	 * 
	 * @param items
	 */
	public void extent(ArrayList<java.lang.Object> items)
	{
		if (items != null)
		{
			if (m_clsInternalEvent != null)
			{
				m_clsInternalEvent.onItemsChanged();
			}

			// The index is the old size, where the appended items begin. Example: 3 items plus 2
			// gives index 3 and a new size of 5. Listeners are notified before the list changes.
			CollectionEventArgs args = new CollectionEventArgs(Enum.EditType.INSERT, m_lstItems.size(), null, items);
			
			if (m_clsInternalEvent != null)
			{
				m_clsInternalEvent.onItemStateChange(args);
			}

			m_lstItems.addAll(items);
		}
	}
	
	// add item
	/**
	 * add data
	 * 
	 * @param item
	 */
	public void add(java.lang.Object item)
	{
		if (item != null)
		{
			// Listeners run before the item is added, so during the callback count() does not yet
			// include it. Null items are ignored.
			CollectionEventArgs args = new CollectionEventArgs(Enum.EditType.INSERT, m_lstItems.size(), null, item);
			
			if (m_clsInternalEvent != null)
			{
				m_clsInternalEvent.onItemChanged(args);
				m_clsInternalEvent.onItemStateChange(args);
			}

			m_lstItems.add(item);
		}
	}
	
	/**
	 * insert
	 * 
	 * @param atindex index
	 * @param item
	 */
	public void insert(int atindex, java.lang.Object item)
	{
		if (item != null)
		{
			CollectionEventArgs args;
			
			// An index outside 0..size appends instead, and the event reports the index actually
			// used. The listeners run after the change.
			if (atindex > m_lstItems.size() || atindex < 0)
			{
				args = new CollectionEventArgs(Enum.EditType.INSERT, m_lstItems.size(), null, item);
				m_lstItems.add(item);
			}
			else
			{
				args = new CollectionEventArgs(Enum.EditType.INSERT, atindex, null, item);
				m_lstItems.add(atindex, item);
			}
			
			if (m_clsInternalEvent != null)
			{
				m_clsInternalEvent.onItemChanged(args);
				m_clsInternalEvent.onItemStateChange(args);
			}
		}
	}

	// update
	/**
	 * update
	 * 
	 * @param index
	 * @param item
	 */
	public void update(int index, java.lang.Object item)
	{	
		if (item != null)
		{
			if (index < m_lstItems.size() && index >= 0)
			{
				// The old item is captured for the event. Listeners see the list still holding it.
				CollectionEventArgs args = new CollectionEventArgs(Enum.EditType.UPDATE, index, m_lstItems.get(index), item);
				
				if (m_clsInternalEvent != null)
				{
					m_clsInternalEvent.onItemChanged(args);
					m_clsInternalEvent.onItemStateChange(args);
				}

				m_lstItems.remove(index);
				m_lstItems.add(index, item);				
			}
		}
	}
	
	/**
	 * change index
	 * 
	 * @param index
	 * @param atindex
	 */
	public void move(int index, int atindex)
	{
		if (index >= 0 && index < m_lstItems.size())
		{
			if (atindex <= m_lstItems.size() && atindex >= 0)
			{
				java.lang.Object objOld = m_lstItems.get(index);
				// Inserting before removing shifts the original one place to the right when it
				// lies after atindex. Example: moving 4 to 1 adds at 1, the original moves to 5,
				// and 5 is removed. Moving 1 to 4 leaves the item at 3.
				if (index > atindex)
				{
					++index;
				}

				// A move changes only the order, which is reported like Switch, not as an edit.
				if (m_clsInternalEvent != null)
				{
					m_clsInternalEvent.onItemsChanged();
				}

				m_lstItems.add(atindex, objOld);
				m_lstItems.remove(index);
			}				
		}
	}
	
	/**
	 * change index
	 * 
	 * @param index0 index 0
	 * @param index1 index 1
	 */
	public void Switch(int index0, int index1)
	{
		// 같으면 안됨.
		if (index0 != index1)
		{
			// 0보다 작음
			if (index0 >= 0 && index1 >= 0)
			{
				// == 되면 안됨
				if (index0 < m_lstItems.size())
				{
					// == 되면 안됨
					if (index1 < m_lstItems.size())
					{
						
						java.lang.Object objOld0 = m_lstItems.get(index0);
						java.lang.Object objOld1 = m_lstItems.get(index1);

						if (m_clsInternalEvent != null)
						{
							m_clsInternalEvent.onItemsChanged();
						}
						
						// Each remove is followed at once by an add, so the size is restored and
						// the second index stays valid.
						if (index0 > index1)
						{
							m_lstItems.remove(index1);
							m_lstItems.add(index1, objOld0);
							m_lstItems.remove(index0);
							m_lstItems.add(index0, objOld1);
						}
						else
						{
							m_lstItems.remove(index0);
							m_lstItems.add(index0, objOld1);
							m_lstItems.remove(index1);
							m_lstItems.add(index1, objOld0);
						}

					}
				}
			}
		}				
	}

	/**
	 * count
	 * 
	 * @return item count
	 */
	public int count()
	{
		
		return m_lstItems.size();
	}
	
	/**
	 * ArrayList 타입으로 반환
	 * 
	 * @return
	 */
	public ArrayList<java.lang.Object> getArray()
	{
		// Returns the internal list itself. Changes made through it fire no events.
		return m_lstItems;
	}

	/**
	 * List 타입으로 반환
	 * 
	 * @return
	 */
	ArrayList<java.lang.Object> getList()
	{
		return m_lstItems;
	}	
	
	
	/**
	 * get item by index
	 * 
	 * @param index
	 * @return E object
	 */
	public java.lang.Object item(int index)
	{
		if (index >= 0 && m_lstItems.size() > index)
		{
			return m_lstItems.get(index);
		}
		
		return null;

	}
	
	// 해당하는 data 삭제 후 반환
	/**
	 * pop
	 * 
	 * @return E object
	 */
	public java.lang.Object pop()
	{
		if (m_lstItems.size() > 0)
		{
			// Goes through removeAt so the usual delete events fire. An empty collection returns
			// null.
			return removeAt(m_lstItems.size() - 1);
		}
		
		return null;
	}
	
	/**
	 * remove
	 * 
	 * @param item
	 * @return E object
	 */
	public java.lang.Object remove(java.lang.Object item)
	{
		if (item != null)
		{
			// Removes the first equal item. When the item is absent, indexOf gives -1 and null is
			// returned.
			return removeAt(m_lstItems.indexOf(item));
		}
		
		return null;
	}
	
	/**
	 * remove item by index
	 * 
	 * @param index
	 * @return E object
	 */
	public java.lang.Object removeAt(int index)
	{

		// Out-of-range indices return null. Listeners are notified before the item is removed.
		if (index >= 0 && m_lstItems.size() > index)
		{
			java.lang.Object old = m_lstItems.get(index);
			CollectionEventArgs args = new CollectionEventArgs(Enum.EditType.DELETE, index, old, null);
			
			if (m_clsInternalEvent != null)
			{
				m_clsInternalEvent.onItemChanged(args);
				m_clsInternalEvent.onItemStateChange(args);
			}
			m_lstItems.remove(index);
			return old;
		}
		
		return null;
	}

	/**
	 * items clear
	 * 
	 */
	@Override
	public void clear()
	{
		// onClear fires before the items are removed, so listeners still see them.
		if (this.m_clsInternalEvent != null)
		{
			m_clsInternalEvent.onClear();
		}
		
		m_lstItems.clear();
	}
	
	
	@Override
	public void onItemStateChange(CollectionEventArgs args)
	{
		// internal excute Callback
		excuteCallBack(args);
	}
	
	
	/** event 발생
	 * 
	 * @param clsArgs CollectionEventArgs
	 */
	@Override
	public void excuteCallBack(CollectionEventArgs clsArgs)
	{
		// The args may be null; onClear() sends null to signal a clear.
		if (m_clsExcuteCallback != null)
		{
			m_clsExcuteCallback.itemChange(clsArgs);
		}
	}

	/** Binding 생성 및 해제
	 * 
	 * @param callback
	 */
	@Override
	public void excuteUpdate(InternalCollection.ItemChangeListener callback)
	{
		// This replaces the callback of this collection. Passing null removes it.
		if (m_clsExcuteCallback != null)
		{
			m_clsExcuteCallback = null;
		}

		if (callback != null)
		{
			m_clsExcuteCallback = callback;
		}
	}

	@Override
	public void onItemChanged(CollectionEventArgs args)
	{
		if (m_clsCollectionEvent != null)
		{
			m_clsCollectionEvent.itemChanged(this, args);
		}
	}
	
	@Override
	public void onItemsChanged()
	{
		if (m_clsCollectionEvent != null)
		{
			m_clsCollectionEvent.itemsChanged(this);
		}
	}
	
	@Override
	public void onClear()
	{
		if (m_clsCollectionEvent != null)
		{
			m_clsCollectionEvent.clear(this);
		}			

		excuteCallBack(null);
	}
}
