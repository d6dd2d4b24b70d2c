/*
 * Shows a vector source's features on a native layer. create builds the native layer and then
 * creates each feature through the internal feature listener. setSource subscribes to the source's
 * feature collection, so inserts, updates and deletes made while the layer is created are mirrored
 * one feature at a time. Changing the renderer or the label renderer re-applies styles to every
 * feature of a created layer. delLayer removes the features and then deletes the native layer on a
 * background thread.
 */
package vw.layer;

import android.util.Log;

import com.evrevik.internal.InternalTextRenderer;
import com.evrevik.libvworld.XDWORLDAPI;
import com.evrevik.libvworld.map.MapConst;

import java.util.ArrayList;

import vw.Feature;
import vw.Features;
import vw.renderer.Renderer;
import vw.renderer.SimpleRenderer;
import vw.renderer.TextRenderer;

public class VectorLayer extends vw.layer.SourcedLayer
{
	/**
	 * Style renderer applied to every feature. While the layer is created it must be a
	 * SimpleRenderer, because updateStyleRenderer casts it.
	 */
	private Renderer m_clsRenderer;

	/**
	 * Label renderer. The WFS builder reads its field to get the feature name property.
	 */
	private vw.renderer.TextRenderer m_clslabelRender;
	
	protected VectorLayer()
	{
		internal = new InternalTextRenderer();
	}

	public VectorLayer(vw.source.Vector value)
	{	
		internal = new InternalTextRenderer();
		// This constructor starts with a visible default label renderer. The protected no-argument
		// one leaves it null.
		m_clslabelRender = internal.event.initTextRenderer();
		m_clslabelRender.setVisible(true);
		setSource(value);
	}

	protected VectorLayer(VectorLayer value)
	{
		super(value);
		internal = new InternalTextRenderer();
		// The copy shares the original's label and style renderer objects instead of building new
		// ones.
		m_clslabelRender = value.getLabelRender();
		setRenderer(value.getRenderer());
	}

	@Override
	protected Object clone() throws CloneNotSupportedException 
	{
		return new VectorLayer(this);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null || !(obj instanceof vw.layer.VectorLayer))
		{
			return false;
		}

		vw.layer.VectorLayer layer = (vw.layer.VectorLayer) obj;
		if (layer.getRenderer() != null ? !layer.getRenderer().equals(getRenderer()) : getRenderer() != null)
		{
			return false;
		}

		if (layer.getLabelRender() != null ? !layer.getLabelRender().equals(getLabelRender()) : getLabelRender() != null)
		{
			return false;
		}
		
		return super.equals(obj);
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	protected void create()
	{
		// Does nothing when there is no source, the source is not a vector, or the layer is
		// already created, so a repeat call adds no duplicate layer.
		if (getSource() == null || super.isCreated() || !(getSource() instanceof vw.source.Vector))
		{
			return;
		}
		// The layer is local, with no path or domain. The native result is only printed.
		boolean created = XDWORLDAPI.XDECreateLayer(super.realName(), MapConst.ELT_MULTIPLE, "", "", 0, 0, getMinZoom(), getMaxZoom(), 0, getSelectable(), getVisible(), true, false);
		System.out.println( super.realName() + " is createLayer : " + created);
		// Features are created only when the collection is non-null and non-empty.
		if (((vw.source.Vector) getSource()).getFeatures() != null && ((vw.source.Vector) getSource()).getFeatures().count() > 0)
		{
			createFeatures(((vw.source.Vector) getSource()).getFeatures());
		}
		super.create();
	}

	@Override
	protected void delLayer()
	{
		if (getSource() == null || !super.isCreated() || !(getSource() instanceof vw.source.Vector))
		{
			return;
		}

		if (((vw.source.Vector) getSource()).getFeatures() != null || ((vw.source.Vector) getSource()).getFeatures().count() > 0)
		{
			deleteFeatures(((vw.source.Vector) getSource()).getFeatures());

			// retry the native delete in the background until it succeeds
			final String layerName = super.realName() ;
			// Keeps calling the native delete until it returns true. The name is captured first so
			// the thread does not depend on the layer's later state.
			new Thread(new Runnable()
			{	
				@Override
				public void run() 
				{
					while(true)
					{
						if (XDWORLDAPI.XDEDeleteLayer(layerName)) break;
					}
				}

			}).start();
			
			super.delLayer();
		}
	}

	public Renderer getRenderer()
	{
		return m_clsRenderer;
	}

	/**
	 * A null value clears the renderer. Either way every feature of a created layer is styled
	 * again with the current renderer.
	 */
	public void setRenderer(Renderer value)
	{
		if (m_clsRenderer != null)
		{
			m_clsRenderer = null;
		}

		if (value != null)
		{
			m_clsRenderer = value;
		}

		updateStyleRenderer();
	}

	private InternalTextRenderer internal;

	public TextRenderer getLabelRender() {
		return m_clslabelRender;
	}

	/**
	 * A null value is replaced by a new default text renderer, so the label renderer is never left
	 * null. Each feature of a created layer is then relabelled.
	 */
	void setLabelRender(vw.renderer.TextRenderer labelrenderer) {
		
		if (m_clslabelRender != null)
		{
			m_clslabelRender = null;
		}
		
		if (labelrenderer != null) 
		{
			this.m_clslabelRender = labelrenderer;
		}
		else
		{
			this.m_clslabelRender = internal.event.initTextRenderer();
		}
		updateTextRenderer();
	}

	private boolean isCreate()
	{
		return super.isCreated();
	}

	public void setSource(vw.source.Source value)
	{
		// A null or non-vector value is ignored without notice, so unlike SourcedLayer.setSource
		// this cannot clear the source.
		if (value == null || !(value instanceof vw.source.Vector))
		{
			return ;
		}

		// A copy of a created layer gets its first source here: nothing to remove or rebuild.
		boolean rebuild = super.isCreated() && getSource() != null;

		if (rebuild)
		{
			// The old source's features are removed before the base swap. On a created layer that
			// swap also runs this class's delLayer and create.
			deleteFeatures(((vw.source.Vector) getSource()).getFeatures());
		}

		super.setSource(value);
		((vw.source.Vector) getSource()).getFeatures().excuteUpdate
		(new com.evrevik.internal.InternalCollection.ItemChangeListener()
		{
			@Override
			public void itemChange(vw.CollectionEventArgs eventArgs)
			{
				// Changes that arrive while the layer is not created are ignored. create later
				// builds the features from the collection as it stands.
				if (isCreate())
				{
					// Null event arguments mean all features in the current collection are
					// deleted.
					if (eventArgs == null)
					{
						deleteFeatures(((vw.source.Vector) getSource()).getFeatures());
					}
					else
					{
						if (eventArgs.getWhy() == vw.Enum.EditType.INSERT)
						{
							if (eventArgs.getNew() instanceof ArrayList<?>)
							{
								// A list insert creates each Feature in the list and skips other
								// items.
								createFeatureList((ArrayList<Feature>) eventArgs.getNew());
								Log.d("LBC","Vectorlayer is Insert Array Feature");
							}
							else
							{
								if (eventArgs.getNew() instanceof vw.Feature)
								{
									if (com.evrevik.internal.InternalFeature.event != null)
									{
										com.evrevik.internal.InternalFeature.event.create(VectorLayer.this, (Feature) eventArgs.getNew());
										Log.d("LBC","VectorLayer is Insert Feature");
									}
								}
							}
						}
						else if (eventArgs.getWhy() == vw.Enum.EditType.UPDATE)
						{
							if (eventArgs.getNew() instanceof vw.Feature)
							{
								if (com.evrevik.internal.InternalFeature.event != null)
								{
									// An update deletes the old feature and then creates the new
									// one. Both need the internal feature listener.
									com.evrevik.internal.InternalFeature.event.delFeature((Feature) eventArgs.getOld());
									com.evrevik.internal.InternalFeature.event.create(VectorLayer.this, (Feature) eventArgs.getNew());
									Log.d("LBC","VectorLayer is Update feature");
								}
							}
						}
						else if (eventArgs.getWhy() == vw.Enum.EditType.DELETE)
						{
							if (eventArgs.getOld() instanceof vw.Feature)
							{
								if (com.evrevik.internal.InternalFeature.event != null)
								{
									com.evrevik.internal.InternalFeature.event.delFeature((Feature) eventArgs.getOld());
									Log.d("LBC","VectorLayer is Delete feature");
								}
							}
						}
					}
				}
			}
		});

		if (rebuild)
		{
			createFeatures(((vw.source.Vector) getSource()).getFeatures());
		}
	}

	private void deleteFeatures(Features features)
	{
		// Items that are not Features are skipped. With no internal feature listener nothing is
		// deleted.
		for (int i = 0; i<features.count(); i++)
		{
			Object obj = features.item(i);
			if (!(obj instanceof vw.Feature))
			{
				continue;
			}
			if (com.evrevik.internal.InternalFeature.event!=null)
				com.evrevik.internal.InternalFeature.event.delFeature((Feature) obj);
		}
	}

	private void createFeatures(Features features)
	{
		// Same loop as deleteFeatures, but creates each Feature on this layer.
		for (int i = 0; i<features.count(); i++)
		{
			Object obj = features.item(i);
			if (!(obj instanceof vw.Feature))
			{
				continue;
			}
			if (com.evrevik.internal.InternalFeature.event!=null)
				com.evrevik.internal.InternalFeature.event.create(this, (Feature) obj);
		}
	}

	private void createFeatureList(ArrayList<vw.Feature> features)
	{
		// Works like createFeatures, but on a plain list such as the one an insert event carries.
		for (int i = 0; i<features.size(); i++)
		{
			Object obj = features.get(i);
			if (!(obj instanceof vw.Feature))
			{
				continue;
			}
			if (com.evrevik.internal.InternalFeature.event!=null)
				com.evrevik.internal.InternalFeature.event.create(this, (Feature) obj);
		}
	}

	/**
	 * @ms : 속성 값이 바뀔때 마다 
	 */
	private void updateTextRenderer()
	{
		// Does nothing before creation or without a source. The label renderer is applied to each
		// Feature when it is created.
		if (!super.isCreated() || getSource() == null)
		{
			return ;
		}

		for (int i = 0; i<((vw.source.Vector) getSource()).getFeatures().count(); i++)
		{
			Object obj = ((vw.source.Vector) getSource()).getFeatures().item(i);
			if (!(obj instanceof vw.Feature))
			{
				continue;
			}
			if (com.evrevik.internal.InternalFeature.event!=null)
				com.evrevik.internal.InternalFeature.event.modifyFeatureFromLabelRenderer(m_clslabelRender,(Feature) obj);
		}
	}

	/**
	 * @ms renderer, 속성 값이 바뀔때마다 실행
	 */
	private void updateStyleRenderer()
	{
		// Same guard and loop as updateTextRenderer, but applies the style renderer cast to
		// SimpleRenderer to each Feature.
		if(!super.isCreated() || getSource() == null)
		{
			return;
		}
		
		for (int i=0; i<((vw.source.Vector)getSource()).getFeatures().count(); i++)
		{
			Object obj = ((vw.source.Vector)getSource()).getFeatures().item(i);
			if (!(obj instanceof vw.Feature)) continue;
			if (com.evrevik.internal.InternalFeature.event != null)
				com.evrevik.internal.InternalFeature.event.modifyFeatureFromRenderer((SimpleRenderer)m_clsRenderer, (vw.Feature) obj);
				 
		}
	}
}
