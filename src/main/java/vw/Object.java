package vw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Inside package vw this name hides java.lang.Object, so the platform type has to be written in
 * full. Holds named values in a string-keyed map.
 */
public class Object {


    /*
     *@property
     */
    HashMap<String, java.lang.Object> m_dicProperty;

    /*
     *@property
     */
    public int getCount() // get
    {
        return m_dicProperty.size();
    }


    // Takes over the given map itself rather than copying its entries
    private void setProperty(HashMap<String, java.lang.Object> value)
    {
        // This empties the map currently held. A null value leaves this object with no properties.
        m_dicProperty.clear();

        if (value != null)
        {
            m_dicProperty = value;
        }
    }
    private HashMap<String, java.lang.Object> getProperty()
    {
        return m_dicProperty;
    }

    /*
     * constructor
     */
    protected Object()
    {
        m_dicProperty = new HashMap<String, java.lang.Object>();
    }

    protected Object(Object srcObj)
    {
        m_dicProperty = new HashMap<String, java.lang.Object>();
        // The copy gets its own map holding the source's entries, so set, remove or clear on
        // either object leaves the other as it was.
        this.setProperty(new HashMap<String, java.lang.Object>(srcObj.m_dicProperty));
    }

    /*
     * @method public void set(String key, java.lang.Object value)
     */
    public void set(String key, java.lang.Object value)
    {
        // Removing first ends the same as put alone, since put replaces any earlier value under
        // the key.
        if (m_dicProperty.get(key) != null)
        {
            m_dicProperty.remove(key);
        }
        m_dicProperty.put(key, value);

    }

    /*
     * @method public ArrayList<String> getNames()
     */
    public ArrayList<String> getNames()
    {
        if (m_dicProperty != null )
        {
            Iterator<String> setIt = m_dicProperty.keySet().iterator();
            ArrayList<String> list = new ArrayList<String>();
            while (setIt.hasNext())
            {
                list.add(setIt.next());
            }
            return list;
        }
        return null;
    }

    /*
     * @method public java.lang.Object get(String key)
     */
    public java.lang.Object get(String key)
    {
        // Returns null both for an absent key and for a key stored with a null value.
        if (m_dicProperty.containsKey(key))
        {
            return m_dicProperty.get(key);
        }

        return null;
    }

    // method public java.lang.Object remove(String key);
    public java.lang.Object remove(String key)
    {
        java.lang.Object obj = get(key);
        // A key stored with null stays in the map, because get reports it as null.
        if (obj != null)
        {
            m_dicProperty.remove(key);
        }

        return obj;
    }

    // method public void clear();
    public void clear()
    {
        m_dicProperty.clear();
    }

    class EventTypeListener
    {
        String m_sType;
        String m_sKey;
        boolean m_bOnce;
    }
}
