/*
 * Carries a property's name with its old and new values for a change notification. A null argument
 * is skipped, which leaves that field null anyway, so each getter returns exactly what was passed.
 */
package vw;

public class PropertyChangedEventArgs extends EventArgs {

    private String m_sName;
    private java.lang.Object m_oOld;
    private java.lang.Object m_oNew;

    public PropertyChangedEventArgs(String name, java.lang.Object oldValue, java.lang.Object newValue)
    {
        if (name != null)
        {
            m_sName = name;
        }
        if (oldValue != null)
        {
            m_oOld = oldValue;
        }
        if (newValue != null)
        {
            m_oNew = newValue;
        }
    }

    public String getname() //getter
    {
        return m_sName;
    }

    public java.lang.Object getOld() //getter
    {
        return m_oOld;
    }

    public java.lang.Object getNew() //getter
    {
        return m_oNew;
    }

	
}
