/*
 * Holds an optional selection callback and, in its constructor, puts an internal listener into the
 * static slot of InternalSelection. Internal code reads the callback through that slot, so the
 * last Selection constructed is the one whose callback is used.
 */
package vw.layer;

import vw.Event;

public class Selection extends vw.Feature
{
	private Event.SelectionEvent m_clsSelectionEvent;

	public void setSelectionEvent(Event.SelectionEvent event)
	{
		m_clsSelectionEvent = event;		
	}

	public Event.SelectionEvent getSelectionEvent()
	{
		// The null check changes nothing: the result is the field either way, and it stays null
		// until a callback is set.
		if (m_clsSelectionEvent == null)
			return null;
		return m_clsSelectionEvent;		
	}

	public Selection()
	{
		com.evrevik.internal.InternalSelection.event = internalEvent;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////////
	// Internal Event
	//////////////////////////////////////////////////////////////////////////////////////////////////////
	private com.evrevik.internal.InternalSelection.InternalSelectionListener internalEvent = new com.evrevik.internal.InternalSelection.InternalSelectionListener()
	{
		// get selection event
		@Override
		public Event.SelectionEvent getEvent()
		{
			// Reads the field of the enclosing Selection when called, so a callback set after
			// construction is still seen.
			if (m_clsSelectionEvent != null)
				return m_clsSelectionEvent;
			return null;
		}
	};
	
}
