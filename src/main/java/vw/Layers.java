package vw;

import com.evrevik.internal.InternalBase;
import com.evrevik.internal.InternalBasemapLayer;
import com.evrevik.internal.InternalSourcedLayer;
import com.evrevik.internal.InternalTerrainLayer;

import java.util.ArrayList;

import vw.layer.ModelLayer;
import vw.layer.Base;
import vw.layer.NamedLayerFactory;

/**
 * Collection of layer (Base) items. Basemap, terrain and model layers are held in separate fields
 * and are not items.
 */
public class Layers extends vw.Collection<vw.layer.SourcedLayer> {
	private boolean m_bVisible;
	private vw.layer.BasemapLayer m_clsBasemap;
	private vw.layer.TerrainLayer m_clsTerrain;
	private vw.layer.ModelLayer m_clsModel;
	
	/**
	 * Layers - CLASS
	 * Layer의 집합
	 */
	protected Layers() {
		
	}
	
	/**
	 * Only this constructor creates the default basemap, terrain and model. The protected
	 * no-argument constructor leaves them null, and the copy shares those of its source.
	 */
	public Layers(ArrayList<vw.layer.SourcedLayer> initialList) {
		//Layers_Create
		m_clsBasemap = new vw.layer.BasemapLayer(vw.Enum.BasemapType.PHOTO);
		m_clsTerrain = new vw.layer.TerrainLayer("VWORLD_TERRAIN");
		
		// The cast throws ClassCastException if the factory returns a layer that is not a
		// ModelLayer.
		m_clsModel = (ModelLayer) NamedLayerFactory.getLayer("facility_build_mo");
		
		// A null initialList yields an empty collection.
		if (initialList != null) {
			for (int i = 0; i < initialList.size(); i ++) {
				add(initialList.get(i));
			}
		}
	}
	
	protected Layers(Layers source) {
		super(source);
		m_bVisible = source.m_bVisible;
		m_clsBasemap = source.m_clsBasemap;
		m_clsTerrain = source.m_clsTerrain;
		m_clsModel = source.m_clsModel;
	}
	
	@Override
	protected java.lang.Object clone() throws CloneNotSupportedException {
		return new Layers(this);
	}

	/**
	 * Layers의 전체 Visible을 설정합니다.
	 *
	 * @return boolean
	 */
	public boolean getVisible() {
		return m_bVisible;
	}

	/**
	 * Layers의 전체 Visible을 설정합니다.
	 *
	 * @param value
	 */
	public void setVisible(boolean value) {
		m_bVisible = value;
		for (int i = 0; i < count(); i ++) {
			if (item(i) instanceof Base)
				((Base)item(i)).setVisible(value);
		}
	}
	
	/**
	 * 기준이 되는 건물 모델 레이어입니다.
	 *
	 * @return vw.layer.ModelLayer
	 */
	public vw.layer.ModelLayer getModel() {
		return m_clsModel;
	}
	
	/**
	 * vw::BasemapLayer을 이용해 기준이 되는 배경지도를 정의합니다.
	 *
	 * @return vw.layer.BasemapLayer
	 */
	public vw.layer.BasemapLayer getBasemap() {
		return m_clsBasemap;
	}

	/**
	 * vw::TerrainLayer을 이용해 기준이 되는 지형을 정의합니다.
	 *
	 * @return vw.layer.TerrainLayer
	 */
	public vw.layer.TerrainLayer getTerrain() {
		return m_clsTerrain;
	}

	/**
	 * Layer의 ID로 Layer를 조회합니다.
	 *
	 * @param sId
	 * @return vw.layer.SourcedLayer
	 */
	public vw.layer.SourcedLayer getLayers(String sId) {
		//Layers_GetLayers
		for (int i = 0; i < count(); i ++) {
			java.lang.Object o = item(i);
			if (o instanceof vw.layer.SourcedLayer) {
				vw.layer.SourcedLayer layer = (vw.layer.SourcedLayer)o;
				// Name matching is done by InternalBase.event. While that is unregistered, no
				// layer matches and null is returned.
				if (InternalBase.event != null && InternalBase.event.compareName(layer, sId))
					return layer;
			}
		}
		return null;
	}
	
	/**
	 * Creates only the basemap and terrain; the model layer is not passed. Each step is skipped if
	 * its handler is not registered.
	 */
	void layersCreate() {
		if (InternalBasemapLayer.event != null)
			InternalBasemapLayer.event.create(m_clsBasemap);
		
		if (InternalTerrainLayer.event != null)
			InternalTerrainLayer.event.create(m_clsTerrain);
	}
	
	@Override
	public void onItemStateChange(CollectionEventArgs e) {
		if (e.getWhy() == Enum.EditType.INSERT) {
			// An INSERT may carry either one layer or an ArrayList of layers. Elements that are
			// not layers (Base) are ignored.
			if (e.getNew() instanceof ArrayList) {
				for (int i = 0; i < ((ArrayList)e.getNew()).size(); i ++) {
					java.lang.Object o = ((ArrayList)e.getNew()).get(i);
					if (o instanceof Base)
						if (InternalSourcedLayer.event != null)
							InternalSourcedLayer.event.create((Base)o);
				}
			} else {
				if (e.getNew() instanceof Base)
					if (InternalSourcedLayer.event != null)
						InternalSourcedLayer.event.create((Base) e.getNew());
			}
				
		} else if (e.getWhy() == Enum.EditType.UPDATE) {
			if (e.getOld() instanceof Base) {
				if (InternalSourcedLayer.event != null) {
					// The old layer is deleted before the new one is created. The new value is
					// cast without a type check, so it must be a layer (Base).
					InternalSourcedLayer.event.delLayer((Base)e.getOld());
					InternalSourcedLayer.event.create((Base)e.getNew());
				}
			}
				
		} else if (e.getWhy() == Enum.EditType.DELETE) {
			if (e.getOld() instanceof Base)
				if (InternalSourcedLayer.event != null) {
					InternalSourcedLayer.event.delLayer((Base) e.getOld());
				}
		}
	}

	@Override
	public void onClear() {
		// Deletes every current item from the engine, so it relies on the items still being
		// present when this is called.
		for (int i = 0; i < count(); i ++) {
			java.lang.Object o = item(i);
			if (o instanceof Base)
				if (InternalSourcedLayer.event != null)
					InternalSourcedLayer.event.delLayer((Base)o);
		}
	}
	
	
}
