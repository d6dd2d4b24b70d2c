/*
 * Options that a Map reads when it is built and when it loads. The basemap type picks the tile
 * source, the layer list seeds its Layers, and the home and initial positions set the camera.
 */
package vw;

import java.util.ArrayList;

import vw.layer.SourcedLayer;

public class MapOption {

	public Enum.BasemapType basemapType;
	public Enum.DensityType controlsDensity;
	public Enum.DensityType interactionDensity;
	public CameraPosition homePosition;
	public CameraPosition initPosition;
	public ArrayList<SourcedLayer> layers;

	public MapOption (){

		// GRAPHIC selects the png tile set in the renderer's basemap setup.
		basemapType = Enum.BasemapType.GRAPHIC;
		controlsDensity = Enum.DensityType.BASIC;
		interactionDensity = Enum.DensityType.BASIC;
		// Each position starts with a TargetPosition, so Map's calls to getTarget() on them find
		// one.
		homePosition = new CameraPosition ();
		homePosition.setTarget(new TargetPosition ());
		initPosition = new CameraPosition ();
		initPosition.setTarget(new TargetPosition ());
		layers = new ArrayList<SourcedLayer>();
	}

	@Override
	public boolean equals (java.lang.Object _rhs) {

		if (_rhs == null)
			return false;

		if (!(_rhs instanceof MapOption))
			return false;

		MapOption option = (MapOption) _rhs;

		if (option.basemapType != this.basemapType)
			return false;

		if (option.controlsDensity != this.controlsDensity)
			return false;

		if (option.interactionDensity != this.interactionDensity)
			return false;

		// A null position matches only a null position; otherwise the positions' own equals
		// decides.
		if (option.homePosition != null) {

			if (!option.homePosition.equals(this.homePosition))
				return false;

		} else if (this.homePosition != null)
			return false;

		if (option.initPosition != null) {

			if (!option.initPosition.equals(this.initPosition))
				return false;

		} else if (this.initPosition != null)
			return false;

		return super.equals(_rhs);
	}

	@Override
    public int hashCode (){
        return super.hashCode();
	}
}
