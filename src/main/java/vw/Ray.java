/*
 * A ray from an origin point in a direction, with both objects stored as given. getPointByDistance
 * asks the native XDWORLDAPI for the point that lies the given distance along the ray and parses
 * the reply into a CoordZ.
 */
package vw;

import com.evrevik.libvworld.XDWORLDAPI;

public class Ray extends Object {

    private CoordZ m_clsOrigin;
    private Direction m_clsDirection;

    public Ray(CoordZ origin, Direction direction)
    {
        m_clsOrigin = origin;
        m_clsDirection = direction;
    }

    public CoordZ getOrigin() //getter
    {
        return m_clsOrigin;
    }
    public void setOrigin(CoordZ value) //setter
    {
        m_clsOrigin = value;
    }

    public Direction getDirection() //getter
    {
        return m_clsDirection;
    }
    public void setDirection(Direction value) //setter
    {
        m_clsDirection = value;
    }

    public CoordZ getPointByDistance(double distance) {
        String value;
        // Origin and direction must both be set; the distance is narrowed to float for the native
        // call.
        value = XDWORLDAPI.XDECamGetPointByDistance(this.getOrigin().X, this.getOrigin().Y, this.getOrigin().Z,
                this.getDirection().getHeading(), this.getDirection().getTilt(),(float)distance);
        // The reply is read as "x,y,z"; fewer than three fields throw
        // ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
        String[] ss = value.split(",");
        double x = Double.parseDouble(ss[0]);
        double y = Double.parseDouble(ss[1]);
        double z = Double.parseDouble(ss[2]);
        return  new CoordZ(x, y, z);

    }
}
