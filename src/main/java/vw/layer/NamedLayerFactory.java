/*
 * Builds the predefined service layers from a remote layer tree and keeps them in one static list
 * shared across instances. createVworldLayers fetches the tree as JSON, layerConfiguration walks
 * its LIST array, and configBaseLayer turns each entry, and recursively its sub-list, into a
 * created model or tile layer added to that list. getLayer then finds a built layer by display or
 * real name.
 */
package vw.layer;

import com.evrevik.internal.InternalModel;
import com.evrevik.internal.InternalNamedLayerFactory;
import com.evrevik.internal.InternalSource;
import com.evrevik.internal.InternalTile;
import com.evrevik.util.JsonConvert;
import com.evrevik.util.NetworkHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import vw.source.Model;
import vw.source.Tile;

public class NamedLayerFactory implements InternalNamedLayerFactory.InternalNamedLayerListener { 
	
	/**
	 * Only ever appended to here, so repeated builds add further entries.
	 */
	static ArrayList<Base> s_lstVworldLayers;
	
	/**
	 * Returns the first layer whose display or real name equals sName, or null when none matches
	 * or nothing was built.
	 */
	public static SourcedLayer getLayer(String sName) {
		if (s_lstVworldLayers != null) {
			for (int i = 0; i < s_lstVworldLayers.size(); i++) {
				SourcedLayer pBase = (SourcedLayer) s_lstVworldLayers.get(i);
				if (pBase.compareName(sName)) {

					return pBase;
				}
			}
			return null;
		}
		return null;
	}
	

	@Override
	public boolean createVworldLayers(String name) {
		// Only this exact name starts a build; name must not be null.
		if(false == name.equals("EGIS_XDWORLD"))	return false;

		// 레이어 Layer를 새로 만든다.
		String sRequest = "http://map.vworld.kr/mapLayerTree.do?type=mo";
		String sIn = NetworkHelper.httpRequest(sRequest);
		if(null==sIn || "".equals(sIn))	return false;
		
		boolean bIsCfg = layerConfiguration(sIn);
		if(true==bIsCfg)	return true;
		return false;
	}

	private boolean layerConfiguration(String sIn) {
		if(null!=sIn) {
			Map<String,Object> mapDictionary = new HashMap<String,Object>();

			try {
				JSONObject json = new JSONObject(sIn);
				JSONArray array = json.getJSONArray("LIST");
				// An empty LIST returns false without creating the list; a failure part-way keeps
				// the layers already added and returns false.
				if (array.length() > 0) {

					if (s_lstVworldLayers == null)
						s_lstVworldLayers = new ArrayList<Base>();

					for (int i = 0; i < array.length(); i++) {
						// 인덱스마다 JSONObject를 가져온다.
						mapDictionary = JsonConvert.jsonToMap(array.getJSONObject(i));

						configBaseLayer(mapDictionary);
					}
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return false;
	}

	private void configBaseLayer(Map<String,Object> in_LayerList) {
		// 레이어 이름
		String layerName = in_LayerList.get("LAENAM").toString();
		if (layerName != null)
		{
			SourcedLayer vworldLayer = null;

			String aLayerType = in_LayerList.get("LUSCDE").toString();

			if (aLayerType != null)
			{
				// LUS004 gives a selectable model layer and LUS005 a non-selectable tile layer,
				// both zoom 1 to 15; any other type builds nothing and its sub-list is not walked.
				if (aLayerType.equals("LUS004"))
				{
					InternalModel clsModel = new InternalModel();
					Model vworldModel = clsModel.event.initModel();
					// Vworld Model Source URL
					if(InternalSource.event != null)
						InternalSource.event.setVworldUrl("http://xdworld.vworld.kr:8080/real3d", vworldModel);

					vworldLayer = new ModelLayer(vworldModel);
					vworldLayer.setSelectable(true);
					vworldLayer.setMinZoom(1);
					vworldLayer.setMaxZoom(15);
				}
				else if (aLayerType.equals("LUS005"))
				{
					InternalTile clsTile = new InternalTile();
					// The tile source's address is set only for names starting with hybrid_ or
					// poi_.
					Tile vworldTile = clsTile.event.initTile();

					// hybrid
					if (layerName.startsWith("hybrid_"))
					{
						if(InternalSource.event != null)
							InternalSource.event.setVworldUrl("http://xdworld.vworld.kr:8080/hybrid", vworldTile);
					}
					// poi
					else if (layerName.startsWith("poi_"))
					{
						if(InternalSource.event != null)
							InternalSource.event.setVworldUrl("http://xdworld.vworld.kr:8080/poi", vworldTile);
					}

					vworldLayer = new TileLayer(vworldTile);
					vworldLayer.setSelectable(false);
					vworldLayer.setMinZoom(1);
					vworldLayer.setMaxZoom(15);
				}
			}

			if (vworldLayer != null)
			{
				Object name = in_LayerList.get("LAKNAM");
				if(null != name)	vworldLayer.setName((String)name);

				// A DFTCHK of y in any case shows the layer, any other value hides it; when absent
				// it stays visible.
				Object isLayerVisible = in_LayerList.get("DFTCHK");
				if (isLayerVisible != null)
				{
					// 보이거나 안보이거나 설정
					if(((String) isLayerVisible).toLowerCase().equals("y") == true)
						vworldLayer.setVisible(true);
					else
						vworldLayer.setVisible(false);
				}

				// The setters above ran before creation, so they only stored values that create()
				// now passes to the engine; LAENAM first replaces the generated real name.
				vworldLayer.setRealName(layerName);
				vworldLayer.create();
				s_lstVworldLayers.add(vworldLayer);

				// 서브 레이어 가지고 오기
				Object in_SubList = in_LayerList.get("SUBLIST");
				if (in_SubList != null && in_SubList instanceof ArrayList)
				{
					ArrayList<?> lstSubList = (ArrayList<?>)in_SubList;
					for (int i = 0; i < lstSubList.size(); i++)
					{
						if (lstSubList.get(i) instanceof HashMap)
						{
							HashMap<String, Object> pSubinLayerList = (HashMap<String, Object>)lstSubList.get(i);
							configBaseLayer(pSubinLayerList);
						}
					}
				}
			}
		}
	}
}
