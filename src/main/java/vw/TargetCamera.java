/*
 * A camera that orbits a target point on the ground. While InternalMap reports the map as loaded,
 * target, distance and direction are read from and written to the native camera through
 * XDWORLDAPI; otherwise the stored fields are used. A Direction is registered with setReg while
 * this camera holds it and released when it is replaced. move, zoom, forward, shift and lookTo
 * drive the camera, and move and a non-null setDirection report through ended to this camera's
 * listener and to the map camera.
 */
package vw;

import com.evrevik.internal.InternalMap;
import com.evrevik.libvworld.XDWORLDAPI;

import vw.cameraMover.Curve;
import vw.cameraMover.Linear;

public class TargetCamera extends Object {
    private Coord m_clsTarget;
    private Direction m_clsDirection;
    private DirectionBound m_clsDirectionBound;
    private double m_dDistance;
    private Event.TargetCameraEvent m_clsTargetCamreaEvent;

    /**
     * setDirection(null) seeds the direction from the native camera's current tilt and heading;
     * the bound then allows heading 0 to 359 and tilt 0 to 90.
     */
    TargetCamera()
    {
        this.setDirection(null);

        this.m_clsDirectionBound = new DirectionBound();
        this.m_clsDirectionBound.heading.min = 0.0;
        this.m_clsDirectionBound.heading.max = 359.0;
        this.m_clsDirectionBound.tilt.min = 0.0;
        this.m_clsDirectionBound.tilt.max = 90.0;

    }

    /*
     * @property public TargetCameraEvent TargetCameraEvent
     */

    public void setTargetCameraEvent(Event.TargetCameraEvent value) // setter
    {
        // Only one listener is held, so a new value replaces the old one and null removes it.
        this.m_clsTargetCamreaEvent = value;
    }

    public Event.TargetCameraEvent getTargetCameraEvent() // getter
    {
        return this.m_clsTargetCamreaEvent;
    }

    /*
     * @property public Coord Target
     */

    public Coord getTarget() //getter
    {

        // While the map is loaded, the native look-at point is parsed from "x,y,z" and z is
        // dropped. Otherwise the stored instance itself is returned, which is null until setTarget
        // has run.
        if (InternalMap.getInstance().isMapLoad()) {
            String[] ss = XDWORLDAPI.XDECamGetLookatPos().split(",");
            double x = Double.parseDouble(ss[0]);
            double y = Double.parseDouble(ss[1]);
            double z = Double.parseDouble(ss[2]);
            CoordZ targetZ = new CoordZ(x, y, z);

             return new Coord(targetZ.X, targetZ.Y);

        } else {
            return this.m_clsTarget;
        }

    }

    public void setTarget(Coord value) //setter
    {
        if (InternalMap.getInstance().isMapLoad()) {
          // The native camera moves to value and keeps its current distance and heading; value
          // must not be null.
          XDWORLDAPI.XDECamMove(value.X, value.Y, XDWORLDAPI.XDECamGetDistance(), XDWORLDAPI.XDECamGetDirection());
        }
        // The stored target is created once and then updated in place, so the Coord passed in is
        // never kept, and a Coord earlier returned by getTarget changes with it.
        if (this.m_clsTarget == null) {
            this.m_clsTarget = new Coord();
        }
        this.m_clsTarget.X = value.X;
        this.m_clsTarget.Y = value.Y;
    }

    /*
     * @property public Direction Direction
     */

    public Direction getDirection() //getter
    {
        return this.m_clsDirection;
    }

    public void setDirection(Direction value) //setter
    {
        // The outgoing direction is kept so that ended can report it as the old value.
        Direction old = this.m_clsDirection;
        if (this.m_clsDirection != null)
        {
            // The outgoing direction is unregistered before the new one is registered.
            this.m_clsDirection.setReg(false);
            this.m_clsDirection = null;
        }

        if (value != null)
        {
            m_clsDirection = value;
            this.m_clsDirection.setReg(true);
            // Tilt and heading are re-applied through their setters now that the direction is
            // registered.
            this.m_clsDirection.setTilt(this.m_clsDirection.getTilt());
            this.m_clsDirection.setHeading(this.m_clsDirection.getHeading());
            // Only a non-null value counts as a rotation and is reported. A null value builds a
            // fresh direction from the native tilt and heading and notifies no one.
            ended(true, old, value);
        }
        else
        {
            this.m_clsDirection = new Direction();
            this.m_clsDirection.setTilt(XDWORLDAPI.XDECamGetTilt());
            this.m_clsDirection.setHeading(XDWORLDAPI.XDECamGetDirection());
            this.m_clsDirection.setReg(true);
        }
    }

    /*
     * @property public double Distance
     */

    public double getDistance() //getter
    {
        if (InternalMap.getInstance().isMapLoad()) {
            return XDWORLDAPI.XDECamGetDistance();
        } else {
            return this.m_dDistance;
        }
    }

    public void setDistance(double value) //setter
    {
        // The field is always updated, so the value still holds while the map is not loaded; the
        // native call narrows it to float.
        this.m_dDistance = value;

        if (InternalMap.getInstance().isMapLoad()) {
            XDWORLDAPI.XDECamSetDistance((float) this.m_dDistance);
        }
    }

    /*
     * @property public DirectionBound DirectionBound
     */

    public DirectionBound getDirectionBound() //getter
    {
        return this.m_clsDirectionBound;
    }

    public void setDirectionBound(DirectionBound value) //setter
    {
        // Stored as given; nothing in this class applies the bound to the direction.
        this.m_clsDirectionBound = value;
    }

    /*
     * @method
     */

    public void move(TargetPosition target)
    {
        // Does nothing while the map is not loaded.
        if (InternalMap.getInstance().isMapLoad())
        {
            // The old target is read before moving, so ended can report where the camera started.
            Coord old = getTarget();
            CoordZ to = keepUnset(target);
            Map curMap = InternalMap.getInstance().getMap();
            // A Linear or Curve mover animates with its own duration and easing, and the last flag
            // is true only for Curve. With no map or no mover the camera jumps there and keeps its
            // heading. A mover of any other type causes neither an animation nor a jump.
            if (curMap != null && curMap.getCamera().getMover() != null)
            {
                if (curMap.getCamera().getMover() instanceof Linear)
                {
                    Linear mover = (Linear)curMap.getCamera().getMover();
                    XDWORLDAPI.XDECamAnimationMove(to.X, to.Y, to.Z,
                            mover.getDuration(), mover.getEasing().value(), false);
                }
                else if (curMap.getCamera().getMover() instanceof Curve)
                {
                    Curve mover = (Curve)curMap.getCamera().getMover();
                    XDWORLDAPI.XDECamAnimationMove(to.X, to.Y, to.Z,
                            mover.getDuration(), mover.getEasing().value(), true);
                }
            }
            else
            {
                XDWORLDAPI.XDECamMove(to.X, to.Y, to.Z, XDWORLDAPI.XDECamGetDirection());
            }

            // The direction is applied after the move; a null direction leaves the camera turned
            // as it was.
            if (target.direction != null)
            {
                // An unset (NaN) tilt or heading reads as the current one.
                XDWORLDAPI.XDECamSetTilt(target.direction.getTilt());
                XDWORLDAPI.XDECamSetDirection(target.direction.getHeading());
            }
            // Reported as a move end, with the target read again after the move.
            ended(false, old, getTarget());
        }
    }

    /**
     * The point (X, Y) and distance (Z) a move to target goes to: an unset (NaN) part keeps the
     * current value, as Map.initMapLocation does.
     */
    CoordZ keepUnset(TargetPosition target)
    {
        // E.g. a current target (100, 200) and distance 500, with target.target (NaN, 250) and
        // distance NaN, give (100, 250, 500); target.target must not be null.
        Coord current = getTarget();
        return new CoordZ(Double.isNaN(target.target.X) ? current.X : target.target.X,
                Double.isNaN(target.target.Y) ? current.Y : target.target.Y,
                Double.isNaN(target.distance) ? getDistance() : target.distance);
    }

    /**
     * Tells this camera's listener and the map camera's listener that a move (or a rotation) ended.
     */
    private void ended(boolean rotation, java.lang.Object oldValue, java.lang.Object newValue)
    {
        // One args object goes to both listeners, and rotation chooses onRotationEnd over
        // onMoveEnd. The map camera is told in every case, so InternalMap must already hold a map.
        ChangedEventArgs args = new ChangedEventArgs(oldValue, newValue);
        if (m_clsTargetCamreaEvent != null)
        {
            if (rotation) m_clsTargetCamreaEvent.onRotationEnd(this, args);
            else m_clsTargetCamreaEvent.onMoveEnd(this, args);
        }
        InternalMap.getInstance().getMap().getCamera().ended(rotation, args);
    }

    public void zoom(double ratio)
    {

        // A ratio above 1 is ignored. A ratio in (0, 1] scales the distance, e.g. 0.5 turns 400
        // into 200. A ratio of zero or below grows it by |ratio| times, e.g. -0.5 turns 400 into
        // 600, and 0 leaves it at 400.
        if (ratio <= 1.0)
        {

            double distance = this.getDistance();

            if (ratio > 0.0)
            {
                this.setDistance(distance * ratio);
            }
            else
            {
             this.setDistance(distance - (ratio * distance));
            }
        }
    }

    public void forward(double distance)
    {
        // A positive distance moves closer and a negative one backs away, e.g. 300 - 100 gives
        // 200.
        this.setDistance(this.getDistance() - distance);
    }

    public void shift(Coord target, double duration)
    {
        // Animates to target at the current distance, duration in milliseconds like CameraMover's.
        if (InternalMap.getInstance().isMapLoad())
        {
            // Easing is fixed to INOUT on a straight path, target must not be null, and nothing is
            // reported through ended.
            XDWORLDAPI.XDECamAnimationMove(target.X, target.Y, XDWORLDAPI.XDECamGetDistance(), (int) duration,
                    Enum.Easing.INOUT.value(), false);
        }
    }

    public void lookTo(Coord target)
    {
        // Turns the camera from where it is to look at target on the ground, as DeviceCamera.lookTo does.
        if (InternalMap.getInstance().isMapLoad())
        {
            InternalMap.getInstance().getMap().getCamera().getDevice().lookTo(new CoordZ(target.X, target.Y, 0));
        }
    }

    public CoordZ getTargetZ() {
        // Parses the same look-at point as getTarget but keeps z. While the map is not loaded it
        // uses z 0 and needs setTarget to have run first, because the stored target starts as
        // null.
        if (InternalMap.getInstance().isMapLoad()) {
        String[] ss = XDWORLDAPI.XDECamGetLookatPos().split(",");
        double x = Double.parseDouble(ss[0]);
        double y = Double.parseDouble(ss[1]);
        double z = Double.parseDouble(ss[2]);

        return  new CoordZ(x, y, z);

        } else {
            return  new CoordZ(this.m_clsTarget.X, this.m_clsTarget.Y, 0);
        }
    }

}
