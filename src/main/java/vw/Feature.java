/*
 * Holds a map feature's geometry, attributes and style, and draws it as a native object through
 * XDWORLDAPI. It removes and redraws that object whenever something the drawing depends on
 * changes. A layer reaches a feature through the listener each constructor stores in the static
 * InternalFeature.event: create() takes the layer's name and renderers or style, then calls
 * createFeature. createFeature draws the geometry under a fresh random object key by dispatching
 * to createPoint, createLine, createPolygon, createCircle or createSpecialShape. Those methods get
 * colors from getStyleGroup and report measured lengths and areas to InternalGeometry.event. The
 * flag m_bIsCreate marks a drawn feature; setters and geometry updates that see it set call
 * delFeature and then createFeature, so the object key changes on every redraw.
 */
package vw;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.evrevik.internal.InternalBase;
import com.evrevik.internal.InternalFeature;
import com.evrevik.internal.InternalGeometry;
import com.evrevik.internal.InternalMap;
import com.evrevik.libvworld.XDWORLDAPI;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

import vw.geom.CircleXY;
import vw.geom.CircleZ;
import vw.geom.Geometry;
import vw.geom.LineStringXY;
import vw.geom.LineStringZ;
import vw.geom.LineXY;
import vw.geom.LineZ;
import vw.geom.LinearRingXY;
import vw.geom.LinearRingZ;
import vw.geom.MultiGeometryXY;
import vw.geom.MultiGeometryZ;
import vw.geom.PointXY;
import vw.geom.PointZ;
import vw.geom.PolygonXY;
import vw.geom.PolygonZ;
import vw.geom.RegularShapeXY;
import vw.geom.RegularShapeZ;
import vw.geom.SpecialShapeXY;
import vw.geom.SpecialShapeZ;
import vw.layer.Base;
import vw.layer.FeatureLayer;
import vw.layer.VectorLayer;
import vw.renderer.SimpleRenderer;
import vw.renderer.TextRenderer;
import vw.style.Icon;
import vw.style.StyleGroup;

/** 
 * 객체 정보를 가지고 세계전도에 객체를 표시하기 위한 클래스 <br>
 * 
 * 객체로 표시할 지형ID, 지형이름, 가격, 지형물 등의 객체 데이터를 속성에 매핑하여 지도에 표시할 수 있으며<br>
 * 객체 데이터와 함께 객체를 표현할 {@link StyleGroup} 객체를 설정할 수 있다.
 * 
 * 
 */
public class Feature extends Object {
	/**
	 * Caller-set identifier, compared by equals and copied by the copy constructor; it is never
	 * sent to the native map, which uses m_sObjectId instead.
	 */
	private String m_sId;
	/**
	 * Geometry drawn by createFeature, whose type selects which create method runs. Replacing it
	 * through setGeometry also registers an update callback that redraws a drawn feature.
	 */
	private Geometry m_clsGeometry;
	private Collection<FieldDef> m_clsFieldDefs;
	/**
	 * Attribute values that createPoint looks up by the label renderer's field name to produce the
	 * label text.
	 */
	private NamedSet m_clsAttributes;
	/**
	 * The feature's own style, which getStyleGroup prefers over both the renderer's and the
	 * layer's style.
	 */
	private StyleGroup m_clsStyle;
	/**
	 * Listener kept only for callers and for equals, which compares it by reference.
	 */
	private Event.FeatureEvent m_clsFeatureEvent;
	/**
	 * Native object key, replaced by a new random key on each createFeature and cleared by
	 * delFeature; null means there is no native object to delete.
	 */
	private String m_sObjectId;
	/**
	 * Native layer name, taken from InternalBase.event.realName in create(); delFeature needs it
	 * together with the key.
	 */
	private String m_sLayerName;
	/**
	 * Layer-wide style set from a FeatureLayer in create(); it is the last fallback in
	 * getStyleGroup.
	 */
	private StyleGroup m_refFeatureLayStyle;
	/**
	 * True from createFeature until delFeature; setters read it to decide whether a change must be
	 * redrawn at once.
	 */
	private boolean m_bIsCreate;
	/**
	 * Renderer from a VectorLayer. Its style stands in when the feature has none, and its fill
	 * color tints multi-geometry point balls.
	 */
	private SimpleRenderer m_refStyleRender;
	/**
	 * Label renderer whose visibility and field decide the label text in createPoint.
	 */
	private TextRenderer m_refLabelRender;
	/**
	 * Callback object that layer code uses to reach this class's package-level state; the
	 * constructors also store it in the static InternalFeature.event.
	 */
	InternalFeature.InternalFeatureListener internalEvent;
	
	/**
	 * Static map, created lazily in createPoint the first time a remote icon is missing from the
	 * cache folder.
	 */
	static HashMap<String, java.lang.Object> s_iconDownloadList;
	
	/**
	 * 객체 클래스 생성자
	 */
	protected Feature() {
		// Every method of this listener works only on the feature passed in, never on the instance
		// being built. Whichever constructor's listener sits in InternalFeature.event, the
		// behaviour is therefore the same.
		internalEvent = new InternalFeature.InternalFeatureListener() {
			@Override
			public void modifyFeatureFromRenderer(SimpleRenderer renderer,
					Feature feature) {
				// Leaves m_refStyleRender equal to renderer, so null clears it. A drawn feature is
				// deleted and drawn again at once and takes a new object key; an undrawn one only
				// keeps the reference for its next createFeature.
				if(feature.m_refStyleRender != null) {
					feature.m_refStyleRender = null;
				}
				
				if(renderer != null) {
					feature.m_refStyleRender = renderer;
				}
				
				if(feature.m_bIsCreate){
					delFeature(feature);
					feature.createFeature();
				}
			}

			@Override
			public void modifyFeatureFromLabelRenderer(TextRenderer renderer, Feature feature) {
				// Same steps as the style renderer case, applied to the label renderer. create()
				// calls it while the feature is undrawn, so no redraw happens there.
				if(feature.m_refLabelRender != null) {
					feature.m_refLabelRender = null;
				}
				
				if(renderer != null) {
					feature.m_refLabelRender = renderer;
				}
				
				if(feature.m_bIsCreate){
					delFeature(feature);
					feature.createFeature();
				}
				
			}

			@Override
			public String getObjectKey(Feature feature) {
				return feature.m_sObjectId;
			}

			@Override
			public String getLayerName(Feature feature) {
				return feature.m_sLayerName;
			}

			@Override
			public String getField(Feature feature) {
				// Needs a label renderer to be set; without one, reading its field throws a
				// NullPointerException.
				return feature.m_refLabelRender.getField();
			}

			@Override
			public void delFeature(Feature feature) {
				// The flag is cleared first, so it drops even when there is no native object to
				// delete. Clearing the key afterwards makes a second call a no-op on the native
				// side. The debug log appears only when the native delete reports success.
				feature.setIsCreaete(false);
				
				if(feature.m_sLayerName != null && feature.m_sObjectId != null) {
					boolean bDeleted = XDWORLDAPI.XDEDeleteObject(feature.m_sLayerName,feature.m_sObjectId);
					if(bDeleted) {
						Log.d("LBC", "Object Delete : " + feature.m_sLayerName + ", " + feature.m_sObjectId);
					}
					feature.setObjectId(null);
				}
			}

			// createFeature runs in every case, even when already created or when the layer name
			// cannot be resolved.
			@Override
			public String create(Base base, Feature feature) {
				// The layer's name and its renderers or style are taken only for a feature that is
				// not yet drawn and has a geometry; a layer whose real name is null leaves those
				// fields as they were.
				if(!feature.m_bIsCreate) {
					if(feature.m_clsGeometry != null) {
						if(InternalBase.event.realName(base) != null) {
							feature.setLayerName(InternalBase.event.realName(base));
							
							if(base instanceof VectorLayer) {
								VectorLayer layer = (VectorLayer)base;
								
								// The label renderer is set first, then the style renderer. Both
								// calls run with m_bIsCreate false, so neither redraws, and the
								// single createFeature below draws with both in place. The layer's
								// renderer must be a SimpleRenderer, or the cast throws
								// ClassCastException.
								modifyFeatureFromLabelRenderer(layer.getLabelRender(), feature);
								modifyFeatureFromRenderer((SimpleRenderer)layer.getRenderer(), feature);
							} else if(base instanceof FeatureLayer) {
								FeatureLayer layer = (FeatureLayer)base;
								
								// A FeatureLayer contributes only its style, which getStyleGroup
								// uses when neither the feature's own style nor a renderer is set.
								feature.setStyleGroup(layer.getStyle());
							}
						}
					}
				}
				
				// createFeature has no return value other than null, so create returns null as
				// well.
				return feature.createFeature();
				
			}
		};
		
		// Every construction replaces this static listener; see the notes on the listener above.
		InternalFeature.event = internalEvent;
	}
	
	/** 
	 * 객체 클래스 생성자
	 * @param geometry {@link vw.geom.Geometry} 객체를 정의한다.
	 * @param style {@link vw.style.StyleGroup} 객체를 정의한다.
	 */
	public Feature(Geometry geometry, StyleGroup style) {
		// Same listener as the one built in the no-argument constructor.
		internalEvent = new InternalFeature.InternalFeatureListener() {
			@Override
			public void modifyFeatureFromRenderer(SimpleRenderer renderer,
					Feature feature) {
				if(feature.m_refStyleRender != null) {
					feature.m_refStyleRender = null;
				}
				
				if(renderer != null) {
					feature.m_refStyleRender = renderer;
				}
				
				if(feature.m_bIsCreate){
					delFeature(feature);
					feature.createFeature();
				}
			}

			@Override
			public void modifyFeatureFromLabelRenderer(TextRenderer renderer, Feature feature) {
				if(feature.m_refLabelRender != null) {
					feature.m_refLabelRender = null;
				}
				
				if(renderer != null) {
					feature.m_refLabelRender = renderer;
				}
				
				if(feature.m_bIsCreate){
					delFeature(feature);
					feature.createFeature();
				}
				
			}

			@Override
			public String getObjectKey(Feature feature) {
				return feature.m_sObjectId;
			}

			@Override
			public String getLayerName(Feature feature) {
				return feature.m_sLayerName;
			}

			@Override
			public String getField(Feature feature) {
				return feature.m_refLabelRender.getField();
			}

			@Override
			public void delFeature(Feature feature) {
				feature.setIsCreaete(false);
				
				if(feature.m_sLayerName != null && feature.m_sObjectId != null) {
					boolean bDeleted = XDWORLDAPI.XDEDeleteObject(feature.m_sLayerName,feature.m_sObjectId);
					if(bDeleted) {
						Log.d("LBC", "Object Delete : " + feature.m_sLayerName + ", " + feature.m_sObjectId);
					}
					
					feature.setObjectId(null);
				}
			}

			@Override
			public String create(Base base, Feature feature) {
				if(!feature.m_bIsCreate) {
					if(feature.m_clsGeometry != null) {
						if(InternalBase.event.realName(base) != null) {
							feature.setLayerName(InternalBase.event.realName(base));
							
							if(base instanceof VectorLayer) {
								VectorLayer layer = (VectorLayer)base;
								
								modifyFeatureFromLabelRenderer(layer.getLabelRender(), feature);
								modifyFeatureFromRenderer((SimpleRenderer)layer.getRenderer(), feature);
							} else if(base instanceof FeatureLayer) {
								FeatureLayer layer = (FeatureLayer)base;
								
								feature.setStyleGroup(layer.getStyle());
							}
						}
					}
				}
				
				return feature.createFeature();
				
			}
		};
		
		// Every construction replaces the static listener, as in the no-argument constructor.
		InternalFeature.event = internalEvent;
		
		// Cleared before the setters run, so setGeometry and setStyle only store their values and
		// draw nothing.
		m_bIsCreate = false;
		setGeometry(geometry);
		setStyle(style);
	}
	
	/** 
	 * 객체 클래스 복사 생성자
	 * @param feature 복사할 객체를 정의한다.
	 */
	protected Feature(Feature feature) {
		// Passes the source to the parent class's copy constructor before this class's own fields
		// are copied.
		super(feature);
		
		// Same listener as in the other constructors; the copy gets its own instance but does not
		// install it in InternalFeature.event.
		internalEvent = new InternalFeature.InternalFeatureListener() {
			@Override
			public void modifyFeatureFromRenderer(SimpleRenderer renderer,
					Feature feature) {
				if(feature.m_refStyleRender != null) {
					feature.m_refStyleRender = null;
				}
				
				if(renderer != null) {
					feature.m_refStyleRender = renderer;
				}
				
				if(feature.m_bIsCreate){
					delFeature(feature);
					feature.createFeature();
				}
			}

			@Override
			public void modifyFeatureFromLabelRenderer(TextRenderer renderer, Feature feature) {
				if(feature.m_refLabelRender != null) {
					feature.m_refLabelRender = null;
				}
				
				if(renderer != null) {
					feature.m_refLabelRender = renderer;
				}
				
				if(feature.m_bIsCreate){
					delFeature(feature);
					feature.createFeature();
				}
				
			}

			@Override
			public String getObjectKey(Feature feature) {
				return feature.m_sObjectId;
			}

			@Override
			public String getLayerName(Feature feature) {
				return feature.m_sLayerName;
			}

			@Override
			public String getField(Feature feature) {
				return feature.m_refLabelRender.getField();
			}

			@Override
			public void delFeature(Feature feature) {
				feature.setIsCreaete(false);
				
				if(feature.m_sLayerName != null && feature.m_sObjectId != null) {
					boolean bDeleted = XDWORLDAPI.XDEDeleteObject(feature.m_sLayerName,feature.m_sObjectId);
					if(bDeleted) {
						Log.d("LBC", "Object Delete : " + feature.m_sLayerName + ", " + feature.m_sObjectId);
					}
					
					feature.setObjectId(null);
				}
			}

			@Override
			public String create(Base base, Feature feature) {
				if(!feature.m_bIsCreate) {
					if(feature.m_clsGeometry != null) {
						if(InternalBase.event.realName(base) != null) {
							feature.setLayerName(InternalBase.event.realName(base));
							
							if(base instanceof VectorLayer) {
								VectorLayer layer = (VectorLayer)base;
								
								modifyFeatureFromLabelRenderer(layer.getLabelRender(), feature);
								modifyFeatureFromRenderer((SimpleRenderer)layer.getRenderer(), feature);
							} else if(base instanceof FeatureLayer) {
								FeatureLayer layer = (FeatureLayer)base;
								
								feature.setStyleGroup(layer.getStyle());
							}
						}
					}
				}
				
				return feature.createFeature();
				
			}
		};
		
		// Each setter here runs while the new instance's m_bIsCreate is still false, so none of
		// them deletes or draws anything.
		setId(feature.getId());
		setGeometry(feature.getGeometry());
		setFieldDefs(feature.getFieldDefs());
		setAttributes(feature.getAttributes());
		setStyle(feature.getStyle());
		setFeatureEvent(feature.getFeatureEvent());
		
		// The copy takes the same native key and layer name as the source; it does not get a new
		// key.
		setObjectId(feature.m_sObjectId);
		setLayerName(feature.m_sLayerName);
		
		// Renderer references are copied through the listener, which assigns them. The flag is
		// still false, so no redraw follows.
		internalEvent.modifyFeatureFromLabelRenderer(feature.m_refLabelRender, this);
		internalEvent.modifyFeatureFromRenderer(feature.m_refStyleRender, this);
		
		setStyleGroup(feature.m_refFeatureLayStyle);
		// Copied last, because setting it earlier would make the setters and renderer calls above
		// delete and redraw.
		setIsCreaete(feature.m_bIsCreate);
	}
	
	/**
	 * @exclude
	 */
	@Override
	protected java.lang.Object clone() throws CloneNotSupportedException {
		// Copies through the copy constructor, so no CloneNotSupportedException is thrown here.
		return new Feature(this);
	}
	
	@Override
	public boolean equals(java.lang.Object o) {
		// Compares geometry, field definitions, attributes, style and id with null-aware equals,
		// and the event listener by reference, then leaves the final answer to the parent class.
		// The native key, layer name, renderers and drawn flag are not compared, so a drawn
		// feature and an undrawn copy can be equal.
		if(o != null && o instanceof Feature) {
			Feature tmp = (Feature)o;
			
			if(tmp.getGeometry() != null) {
				if(!tmp.getGeometry().equals(getGeometry())) {
					return false;
				}
			} else {
				if(getGeometry() != null) {
					return false;
				}
			}
			
			if(tmp.getFieldDefs() != null) {
				if(!tmp.getFieldDefs().equals(getFieldDefs())) {
					return false;
				}
			} else {
				if(getFieldDefs() != null) {
					return false;
				}
			}
			
			if(tmp.getAttributes() != null) {
				if(!tmp.getAttributes().equals(getAttributes())) {
					return false;
				}
			} else {
				if(getAttributes() != null) {
					return false;
				}
			}
			
			if(tmp.getStyle() != null) {
				if(!tmp.getStyle().equals(getStyle())) {
					return false;
				}
			} else {
				if(getStyle() != null) {
					return false;
				}
			}
			
			// Reference comparison: two distinct listeners that behave alike still make the
			// features unequal.
			if(tmp.getFeatureEvent() != getFeatureEvent()) {
				return false;
			}
			
			if(tmp.getId() != null) {
				if(!tmp.getId().equals(getId())) {
					return false;
				}
			} else {
				if(getId() != null) {
					return false;
				}
			}
			
			return super.equals(o);
		}
		
		return false;
	}
	
	/**
	 * 객체 ID를 반환한다.
	 * @return 객체 ID
	 */
	public String getId() {
		return m_sId;
	}
	
	/**
	 * 객체 ID를 설정한다.
	 * @param id 객체 ID
	 */
	public void setId(String id) {
		// The net effect is m_sId = id, so null clears the id.
		if(m_sId != null) {
			m_sId = null;
		}
		
		if(id != null) {
			m_sId = id;
		}
	}
	
	/**
	 * {@link vw.geom.Geometry} 객체를 반환한다.
	 * @return {@link vw.geom.Geometry} 객체
	 */
	public Geometry getGeometry() {
		return m_clsGeometry;
	}
	
	/**
	 * {@link vw.geom.Geometry} 객체를 설정한다.
	 * @param geometry {@link vw.geom.Geometry} 객체
	 */
	public void setGeometry(Geometry geometry) {
		// A drawn feature is removed from the map before the geometry changes and drawn again
		// with the new one. A null geometry keeps the old one and leaves the feature removed.
		boolean bIsCreate = m_bIsCreate;
		// The flag is read before delFeature clears it, which is why a local copy was taken above.
		if(m_clsGeometry != null && m_bIsCreate) {
			internalEvent.delFeature(this);
		}
		
		if(geometry != null) {
			m_clsGeometry = geometry;
			
			// The callback deletes and redraws only while the feature is drawn, so geometry edits
			// made before the first draw cost nothing.
			m_clsGeometry.update(new InternalGeometry.UpdateListener() {
				@Override
				public void updateCallback() {
					if(m_bIsCreate) {
						internalEvent.delFeature(Feature.this);
						createFeature();
					}
				}
			});
			
			// Uses the flag saved before delFeature reset m_bIsCreate; reading the field here
			// would always see false after a delete.
			if(bIsCreate) {
				createFeature();
			}
		}
	}
	
	/**
	 * {@link vw.FieldDef} 컬렉션 객체를 반환한다.
	 * @return {@link vw.FieldDef} 컬렉션 객체
	 */
	public Collection<FieldDef> getFieldDefs() {
		return m_clsFieldDefs;
	}
	
	/**
	 * {@link vw.FieldDef} 컬렉션 객체를 설정한다.
	 * @param fieldDefs {@link vw.FieldDef} 컬렉션 객체
	 */
	public void setFieldDefs(Collection<FieldDef> fieldDefs) {
		// Stored as given, with no redraw even when the feature is drawn.
		m_clsFieldDefs = fieldDefs;
	}
	
	/**
	 * {@link vw.NamedSet} 객체를 반환한다.
	 * @return {@link vw.NamedSet} 객체
	 */
	public NamedSet getAttributes() {
		return m_clsAttributes;
	}
	
	/**
	 * {@link vw.NamedSet} 객체를 설정한다.
	 * @param attributes {@link vw.NamedSet} 객체
	 */
	public void setAttributes(NamedSet attributes) {
		// The net effect is m_clsAttributes = attributes, so null clears the attributes.
		if(m_clsAttributes != null) {
			m_clsAttributes = null;
		}
		
		if(attributes != null) {
			m_clsAttributes = attributes;
		}
		
		// A drawn feature hands its current label renderer back to the listener, which deletes the
		// feature and draws it again under a new key, so the label text follows the new
		// attributes.
		if(m_bIsCreate){
			internalEvent.modifyFeatureFromLabelRenderer(m_refLabelRender,this);
		}
	}
	
	/**
	 * {@link vw.style.StyleGroup} 객체를 반환한다.
	 * @return {@link vw.style.StyleGroup} 객체
	 */
	public StyleGroup getStyle() {
		return m_clsStyle;
	}
	
	/**
	 * {@link vw.style.StyleGroup} 객체를 설정한다.
	 * @param style {@link vw.style.StyleGroup} 객체
	 */
	public void setStyle(StyleGroup style) {
		// The net effect is m_clsStyle = style; null lets getStyleGroup fall back to the renderer
		// or layer style.
		if(m_clsStyle != null) {
			m_clsStyle = null;
		}
		
		if(style != null) {
			m_clsStyle = style;
		}
		
		// Redraws a drawn feature through the style renderer path so the new style's colors take
		// effect.
		if(m_bIsCreate){
			internalEvent.modifyFeatureFromRenderer(m_refStyleRender,this);
		}
	}
	
	/**
	 * {@link Feature} 객체의 이벤트 리스너를 반환한다.
	 * @return 이벤트 리스너 {@link Event.FeatureEvent} 인터페이스
	 */
	public Event.FeatureEvent getFeatureEvent() {
		return m_clsFeatureEvent;
	}
	
	/**
	 * {@link Feature} 객체에 이벤트 리스너를 설정한다.
	 * @param event 이벤트 리스너 {@link Event.FeatureEvent} 인터페이스
	 */
	public void setFeatureEvent(Event.FeatureEvent event) {
		// Stored only; the drawn object is not touched.
		m_clsFeatureEvent = event;
	}
	
	private String networkDownloadIconFolderPath() {
		// Cache folder for downloaded icons, named NetUserIcon under the map's document path.
		String sPath = String.format("%s/%s",InternalMap.getInstance().doucumentPath(),"NetUserIcon");
		
		File folder = new File(sPath);
		// mkdir creates only this one level, and the path is returned whether or not the folder
		// now exists.
		if(!folder.isDirectory()) {
			folder.mkdir();
		}
		
		return sPath;
	}
	
	private String networkDownloadIconNaming(String path) {
		String sFolder = "";
		String sName="";
		
		String[] sArray = path.split("/");
		if(sArray != null && sArray.length > 0) {
			for(int i=0;i<sArray.length-1;i++) {
				sFolder += sArray[i];
			}
			sName = sArray[sArray.length-1];
		} else {
			return null;
		}
		
		String sFileName = String.format("user-%s-%s", sFolder,sName);
		
		return sFileName;
	}
	
	private boolean requestOutStream(String address, String fileName, String path) {
		// On API levels above 9 the calling thread's StrictMode policy is set to permit
		// everything, so Android does not reject the blocking HTTP request below when it runs on
		// the main thread.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		
		InputStream input = null;
		OutputStream output = null;
		URL imageUrl;
		HttpURLConnection con = null;
		try {
			imageUrl = new URL(address);
			con = (HttpURLConnection) imageUrl.openConnection();
			// The connection waits at most 5000 ms and each read at most 4000 ms; a timeout
			// surfaces as an IOException and takes the failure path.
			con.setConnectTimeout(5000);
			con.setReadTimeout(4000);
			
			// Only an HTTP 200 response is written to disk; any other status returns before a file
			// is created.
			if(con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				input = con.getInputStream();
			} else {
				return true;
			}
			
			// The target is path/fileName, and an existing file with that name is overwritten.
			output = new BufferedOutputStream(new FileOutputStream(path+File.separator+fileName));
			
			byte[] buffer = new byte[1024];
			int readCnt = 0;
			
			// Copies in 1024-byte chunks until read returns -1 at the end of the stream.
			while((readCnt = input.read(buffer)) != -1) {
				output.write(buffer, 0, readCnt);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			// A download broken off midway leaves no partial file to be taken for the cached icon.
			new File(path+File.separator+fileName).delete();
			return false;
		} finally {
			// Both streams are closed on every path, including the early return, so the file is
			// complete when createPoint goes on to decode it.
			if(output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			if(input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return true;
	}
	
	/**
	 * Returns the native object key, not the id that getId returns.
	 */
	String getFeatureId() {
		return m_sObjectId;
	}
	
	/**
	 * The net effect is m_sObjectId = objectId; null marks the feature as having no native object.
	 */
	void setObjectId(String objectId) {
		if(m_sObjectId != null) {
			m_sObjectId = null;
		}
		
		if(objectId != null) {
			m_sObjectId = objectId;
		}
	}
	
	void setLayerName(String layerName) {
		if(m_sLayerName != null) {
			m_sLayerName = null;
		}
		
		if(layerName != null) {
			m_sLayerName = layerName;
		}
	}
	
	/**
	 * Only sets the flag; nothing is drawn or deleted here.
	 */
	void setIsCreaete(boolean create) {
		m_bIsCreate = create;
	}
	
	/**
	 * The net effect is m_refFeatureLayStyle = style, used only as getStyleGroup's last fallback.
	 */
	void setStyleGroup(StyleGroup style) {
		if(m_refFeatureLayStyle != null) {
			m_refFeatureLayStyle = null;
		}
		
		if(style != null) {
			m_refFeatureLayStyle = style;
		}
	}
	
	StyleGroup getStyleGroup(SimpleRenderer render) {
		// The feature's own style comes first, then the renderer's style, then the layer style. A
		// non-null renderer ends the search even when its style is null, so the layer style is
		// used only when there is no renderer.
		if(m_clsStyle != null) {
			return m_clsStyle;
		} else {
			if(render != null) {
				return render.getStyle();
			} else {
				if(m_refFeatureLayStyle != null) {
					return m_refFeatureLayStyle;
				}
			}
		}
		
		return null;
	}
	
	void createPoint(double coordX,double coordY, double coordZ, String multiGeoId) {
		// Coordinates outside longitude -180..180 or latitude -90..90 draw nothing and raise no
		// error.
		if(coordX >= -180.0 && coordX <=180.0 && coordY >= -90.0 && coordY <= 90.0) {
			// A Z of -999 means no height was given, so the point sits on the terrain. Any other Z
			// is an offset above the terrain: a Z of 10 over terrain at 35 places the point at 45.
			if(coordZ == -999.0) {
				coordZ = XDWORLDAPI.XDEGetTerrainHeight(coordX, coordY);
			} else {
				coordZ += XDWORLDAPI.XDEGetTerrainHeight(coordX, coordY);
			}
			
			// Default label colors, kept when no style gives others.
			Color haloColor = Color.BLACK;
			Color fontColor = Color.YELLOW;
			
			int haloColorR=haloColor.getR(); // Black(Default) 
			int haloColorG=haloColor.getG(); // Black(Default) 
			int haloColorB=haloColor.getB(); // Black(Default) 
			
			int fontColorR=fontColor.getR(); // Yellow(Default) 
			int fontColorG=fontColor.getG(); // Yellow(Default) 
			int fontColorB=fontColor.getB(); // Yellow(Default) 
			
			// Resolved once and shared by the label colors and the icon below.
			StyleGroup styleGroup = getStyleGroup(m_refStyleRender);
			
			// The label text comes from the attribute named by the label renderer's field, and
			// only when that renderer is visible. Values that are not strings show as their text.
			String labelText = null;
			if(m_refLabelRender != null && m_refLabelRender.getVisible()) {
				if(m_refLabelRender.getField() != null) {
					if(m_clsAttributes != null) {
						java.lang.Object objTmp = m_clsAttributes.get(m_refLabelRender.getField());
						if(objTmp != null) {
							labelText = objTmp.toString();
							
							// Colors come from the resolved style group's text style when it has
							// one, and otherwise from the text style of the SimpleRenderer behind
							// the label renderer. Wherever a text style exists, getHalo() must
							// return non-null.
							if(styleGroup != null && styleGroup.getText() != null) {
								if(styleGroup.getText().getFont() != null && styleGroup.getText().getFont().getColor() != null) {
									fontColorR = styleGroup.getText().getFont().getColor().getR();
									fontColorG = styleGroup.getText().getFont().getColor().getG();
									fontColorB = styleGroup.getText().getFont().getColor().getB();
								}
								
								if(styleGroup.getText().getHalo().enable) {
									if(styleGroup.getText().getHalo().color != null) {
										haloColorR = styleGroup.getText().getHalo().color.getR();
										haloColorG = styleGroup.getText().getHalo().color.getG();
										haloColorB = styleGroup.getText().getHalo().color.getB();
									}
								} else {
									// 외곽선을 쓰지 않으면 글자색과 같게 한다.
									haloColorR = fontColorR;
									haloColorG = fontColorG;
									haloColorB = fontColorB;
								}
							} else {
								if(m_refLabelRender.getRenderer() != null && m_refLabelRender.getRenderer() instanceof SimpleRenderer) {
									if(((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle() != null && 
											((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle().getText() != null) {
										
										if(((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle().getText().getFont() != null && 
												((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle().getText().getFont().getColor() != null) {
											fontColorR = ((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle().getText().getFont().getColor().getR();
											fontColorG = ((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle().getText().getFont().getColor().getG();
											fontColorB = ((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle().getText().getFont().getColor().getB();
										}
										
										if(((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle().getText().getHalo().enable) {
											if(((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle().getText().getHalo().color != null) {
												haloColorR = ((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle().getText().getHalo().color.getR();
												haloColorG = ((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle().getText().getHalo().color.getG();
												haloColorB = ((SimpleRenderer)m_refLabelRender.getRenderer()).getStyle().getText().getHalo().color.getB();
											}
										} else {
											haloColorR = fontColorR;
											haloColorG = fontColorG;
											haloColorB = fontColorB;
										}
									}
								}
							}
						}
					}
				}
			}
			
			String iconPath = null;
			boolean bIsLoadingFlag = false;
			float imageWidth = -1;
			float imageHeight = -1;
			int iconAnchor = 0;
			if(styleGroup != null) {
				// Only an Icon marker yields an image. Other marker types leave iconPath null, so
				// a point with no label draws nothing.
				if(styleGroup.getMarker() != null && styleGroup.getMarker() instanceof Icon) {
					boolean bHasSize = false;
					if(((Icon)styleGroup.getMarker()).getSize() != null) {
						imageWidth = (float)((Icon)styleGroup.getMarker()).getSize().getWidth();
						imageHeight = (float)((Icon)styleGroup.getMarker()).getSize().getHeight();
						bHasSize = true;
					} else {
						// Without an explicit size, 38 by 38 is the starting box, which is fitted
						// below to the image's real proportions.
						imageWidth = 38;
						imageHeight = 38;
					}
					
					// The anchor is passed to the native call as the anchor enum's value plus one.
					iconAnchor = ((Icon)styleGroup.getMarker()).getAnchor().value() + 1;
					if(((Icon)styleGroup.getMarker()).getSrc() != null) {
						// Remote icons are cached in the download folder under the name from
						// networkDownloadIconNaming and are fetched only when that file is
						// missing; a cached file is reused without contacting the server.
						if(((Icon)styleGroup.getMarker()).getSrc().startsWith("http://") || ((Icon)styleGroup.getMarker()).getSrc().startsWith("https://")) {
							iconPath = String.format("%s/%s", networkDownloadIconFolderPath(),
									networkDownloadIconNaming(((Icon)styleGroup.getMarker()).getSrc()));
							
							File iconFile = new File(iconPath);
							if(!iconFile.exists()) {
								if(s_iconDownloadList == null) {
									s_iconDownloadList = new HashMap<String, java.lang.Object>();
								}
								
								String address = ((Icon)styleGroup.getMarker()).getSrc();
								String fileName = networkDownloadIconNaming(address);
								String path = networkDownloadIconFolderPath();

								// The download blocks, its boolean result is ignored, and success
								// is judged only by whether the file now exists.
								requestOutStream(address, fileName, path);
								if(!iconFile.exists()) { // 다운로드 실패
									iconPath = null;
								}
								// Marks that a download was tried, so a failed one, which leaves
								// iconPath null, makes the method draw nothing below.
								bIsLoadingFlag = true;
							}
							
						} else {
							// Any other source is used as a local file path exactly as given.
							iconPath = ((Icon)styleGroup.getMarker()).getSrc();
						}
					}
					
					if(!bHasSize) {
						if(iconPath != null) {
							Bitmap bitmap = BitmapFactory.decodeFile(iconPath);
							if(bitmap != null) {
								// Fits the image to a width of 38: a 76x50 bitmap becomes 38x25,
								// while a bitmap no wider than 38, such as 20x30, keeps its own
								// size. A file that cannot be decoded keeps width 38 and gets
								// height 0.
								if(imageWidth < bitmap.getWidth()) {
									imageHeight = (imageWidth * bitmap.getHeight()) / bitmap.getWidth();
								} else {
									imageWidth = bitmap.getWidth();
									imageHeight = bitmap.getHeight();
								}
							} else {
								imageHeight = (float) 0.0;
							}
						}
					}
				}
			}
			
			// With neither a label nor an icon there is nothing to draw, except the ball of a point
			// inside a multi-geometry, which needs neither.
			if(labelText == null && iconPath == null && multiGeoId == null) {
				return;
			}
			
			// A download that failed draws nothing, not even the label.
			if(bIsLoadingFlag && iconPath == null) {
				return;
			}
			
			if(multiGeoId == null) {
				// Splits the icon path into folder and file for the native call, so
				// "/data/icons/a.png" gives "/data/icons" and "a.png"; both are empty for a label
				// without an icon. The label may be empty when only an icon is shown.
				String fileName = "";
				String dirPath = "";
				if(iconPath != null) {
					String[] pathString = iconPath.split("/");
					fileName = pathString[pathString.length-1];
					String dirtTmp = iconPath.replace(fileName, "");
					dirPath = dirtTmp.substring(0, dirtTmp.length()-1);
				}
				
				if(labelText == null) {
					labelText = "";
				}
				
				// Width and height are truncated to int; the color channels are the resolved label
				// font and halo colors.
				XDWORLDAPI.XDECreatePOI(m_sLayerName, m_sObjectId, coordX, coordY, coordZ, labelText, dirPath, 
						fileName, fontColorR, fontColorG, fontColorB, haloColorR, haloColorG, haloColorB, (int)imageWidth, (int)imageHeight, iconAnchor);
				
				Log.d("LBC", "CreatePOI : " + m_sLayerName + ", " + m_sObjectId);
			} else {
				
				// A point inside a multi-geometry is drawn as a ball in the style renderer's fill
				// color. Without that color it uses the font color resolved above, which is yellow
				// unless a label style changed it. No label or icon is drawn for such points.
				if(m_refStyleRender != null && m_refStyleRender.getStyle() != null && m_refStyleRender.getStyle().getFill() != null
						&& m_refStyleRender.getStyle().getFill().getColor() != null) {
					fontColorR = m_refStyleRender.getStyle().getFill().getColor().getR();
					fontColorG = m_refStyleRender.getStyle().getFill().getColor().getG();
					fontColorB = m_refStyleRender.getStyle().getFill().getColor().getB();
				}
				
				XDWORLDAPI.XDEAddMultiPolyBall(m_sLayerName, m_sObjectId, multiGeoId, coordX,
						coordY, (float) coordZ, 10,	fontColorR, fontColorG, fontColorB, 255);
				
				Log.d("LBC", "AddMultiPolyBall : " + m_sLayerName + ", " + m_sObjectId + ", " + multiGeoId);
			}
		}
		
	}
	
	float createLine(Collection<?> points, boolean close, boolean cleanCreate, String multiGeoId) {
		// At least two points are needed; with fewer, nothing is drawn and 0 is returned as the
		// length.
		if(points != null && points.count() >= 2) {
			// Three doubles per vertex, plus one more vertex when closing: four points closed give
			// 15 slots, and the last three copy slots 0 to 2.
			double[] flatPoints = new double[(points.count()+(close?1:0))*3];
			for(int i=0;i<points.count();i++) {
				java.lang.Object obj = points.item(i);
				
				// Items are Coord/CoordZ or their wrappers. XY points are draped on the terrain by
				// taking its height at each vertex. Items of any other type leave zeros in their slots.
				if(obj instanceof CoordWrapper || obj instanceof Coord) {
					Coord tmp = obj instanceof Coord ? (Coord)obj : ((CoordWrapper)obj).coordValue();
					
					flatPoints[(i*3)] = tmp.X;
					flatPoints[(i*3)+1] = tmp.Y;
					flatPoints[(i*3)+2] = XDWORLDAPI.XDEGetTerrainHeight(tmp.X, tmp.Y);
				} else if(obj instanceof CoordZWrapper || obj instanceof CoordZ) {
					CoordZ tmp = obj instanceof CoordZ ? (CoordZ)obj : ((CoordZWrapper)obj).coordZValue();
					
					flatPoints[(i*3)] = tmp.X;
					flatPoints[(i*3)+1] = tmp.Y;
					flatPoints[(i*3)+2] = tmp.Z;
				}
			}
			
			if(close) {
				flatPoints[(points.count()*3)] = flatPoints[0];
				flatPoints[(points.count()*3)+1] = flatPoints[1];
				flatPoints[(points.count()*3)+2] = flatPoints[2];
			}
			
			// Returns the native result, which callers report as the line's length.
			return createLine(flatPoints, cleanCreate,multiGeoId);
		}
		
		return 0;
	}
	
	float createLine(double[] flatPoints, boolean cleanCreate, String multiGeoId) {
		float fResult = 0;
		
		StyleGroup styleGroup = getStyleGroup(m_refStyleRender);
		// A stroke with a color is required; otherwise nothing is drawn and 0 is returned.
		if(styleGroup != null && styleGroup.getStroke() != null) {
			if(styleGroup.getStroke().getColor() != null) {
				// Without a multi-geometry key the line is its own object under m_sObjectId. With
				// one, it is added as a part of the multi object already created under that key.
				if(multiGeoId == null) {
					fResult = XDWORLDAPI.XDECreatePolyline(m_sLayerName, m_sObjectId, flatPoints, (float)styleGroup.getStroke().getWidth(),
							styleGroup.getStroke().getColor().getR(), styleGroup.getStroke().getColor().getG(),
							styleGroup.getStroke().getColor().getB(), styleGroup.getStroke().getColor().getA(), 0, false);
					
					Log.d("LBC", "CreatePolyline : " + m_sLayerName + ", " + m_sObjectId);
				} else {
					fResult = XDWORLDAPI.XDEAddMultiPolyline( m_sLayerName, m_sObjectId, multiGeoId, flatPoints, (float)styleGroup.getStroke().getWidth(),
							styleGroup.getStroke().getColor().getR(), styleGroup.getStroke().getColor().getG(),
							styleGroup.getStroke().getColor().getB(), styleGroup.getStroke().getColor().getA(), 0, (short) 0);
					
					Log.d("LBC", "AddMultiPolyline : " + m_sLayerName + ", " + m_sObjectId);
				}
				
				// Measure-only mode: the line just drawn is deleted again by the feature's key,
				// and only its returned length is kept.
				if(cleanCreate) {
					XDWORLDAPI.XDEDeleteObject(m_sLayerName,m_sObjectId);
					Log.d("LBC", "Delete Object : " + m_sLayerName + ", " +  m_sObjectId);
				}
				
				return fResult;
			}
		}
		
		return fResult;
	}
	
	float createPolygon(Collection<?> points, String multiGeoId) {
		// At least three points are needed. The ring is passed open, without repeating the first
		// vertex, and XY points are draped on the terrain as in createLine.
		if(points != null && points.count() >= 3) {
			// One x, y, z triple per point; items of other types leave zeros, as in createLine.
			double[] flatPoints = new double[(points.count())*3];
			for(int i=0;i<points.count();i++) {
				java.lang.Object obj = points.item(i);
				
				if(obj instanceof CoordWrapper || obj instanceof Coord) {
					Coord tmp = obj instanceof Coord ? (Coord)obj : ((CoordWrapper)obj).coordValue();
					
					flatPoints[(i*3)] = tmp.X;
					flatPoints[(i*3)+1] = tmp.Y;
					flatPoints[(i*3)+2] = XDWORLDAPI.XDEGetTerrainHeight(tmp.X, tmp.Y);
				} else if(obj instanceof CoordZWrapper || obj instanceof CoordZ) {
					CoordZ tmp = obj instanceof CoordZ ? (CoordZ)obj : ((CoordZWrapper)obj).coordZValue();
					
					flatPoints[(i*3)] = tmp.X;
					flatPoints[(i*3)+1] = tmp.Y;
					flatPoints[(i*3)+2] = tmp.Z;
				}
			}
			
			StyleGroup styleGroup = getStyleGroup(m_refStyleRender);
			if(styleGroup != null) {
				// A style group without a fill draws nothing and returns 0, even when it has a
				// stroke.
				if(styleGroup.getFill() != null) {
					int outlineR = 0;
					int outlineG = 0;
					int outlineB = 0;
					int outlineTrans = 0;
					float outlineWidth = 1;
					boolean outlineEnable = false;
					
					// The outline is enabled only when the fill's stroke has a color. Its width is
					// taken from the group's own stroke, or from the fill's stroke without one.
					if(styleGroup.getFill().getStroke() != null) {
						if(styleGroup.getFill().getStroke().getColor() != null) { //Polygon Round Line
							outlineR = styleGroup.getFill().getStroke().getColor().getR();
							outlineG = styleGroup.getFill().getStroke().getColor().getG();
							outlineB = styleGroup.getFill().getStroke().getColor().getB();
							outlineTrans = styleGroup.getFill().getStroke().getColor().getA();
							outlineWidth = (float)(styleGroup.getStroke() != null ? styleGroup.getStroke() : styleGroup.getFill().getStroke()).getWidth();
							outlineEnable = true;
						} else {
							outlineTrans = 0;
						}
					}
					
					int fillR = 0;
					int fillG = 0;
					int fillB = 0;
					int fillTrans = 0;
					// A fill without a color sends all-zero channels to the native call, alpha
					// included.
					if(styleGroup.getFill().getColor() != null) { //Polygon Fill
						fillR = styleGroup.getFill().getColor().getR();
						fillG = styleGroup.getFill().getColor().getG();
						fillB = styleGroup.getFill().getColor().getB();
						fillTrans = styleGroup.getFill().getColor().getA();
						
					} else {
						fillTrans = 0;
					}
					
					float fResult = 0;
					// Returns the native result, which callers report as the area.
					if(multiGeoId == null) {
						fResult = XDWORLDAPI.XDECreatePolygon(m_sLayerName, m_sObjectId, flatPoints,
								outlineWidth, fillR ,fillG, fillB, fillTrans, outlineR, outlineG, outlineB, outlineTrans, false, outlineEnable);
						Log.d("LBC", "CreatePolygon : " + m_sLayerName + ", " + m_sObjectId);
					} else {
						fResult = XDWORLDAPI.XDEAddMultiPolygon( m_sLayerName, m_sObjectId, multiGeoId,	flatPoints, outlineWidth,
								fillR, fillG, fillB, fillTrans, outlineR, outlineG, outlineB, outlineTrans, (short) 0, outlineEnable);
						
						Log.d("LBC", "AddMultiPolygon : " + m_sLayerName + ", " + m_sObjectId);
					}
					
					return fResult;
				}
			}
		}
		
		return 0;
	}
	
	/**
	 * Draws a circle or, through angleChage, a regular polygon whose vertices are angleChage
	 * degrees apart. Circles pass 1; regular shapes pass 360/sides, truncated, so 6 sides give 60
	 * and 7 give 51. Styling follows createPolygon, and nothing is drawn when multiId is set.
	 */
	void createCircle(double x, double y, double radius, float height, int angleChage, String multiId) {
		StyleGroup styleGroup = getStyleGroup(m_refStyleRender);
		if(styleGroup != null) {
			if(styleGroup.getFill() != null) {
				int outlineR = 0;
				int outlineG = 0;
				int outlineB = 0;
				int outlineTrans = 0;
				float outlineWidth = 1;
				boolean outlineEnable = false;
				
				if(styleGroup.getFill().getStroke() != null) {
					if(styleGroup.getFill().getStroke().getColor() != null) { //Polygon Round Line
						outlineR = styleGroup.getFill().getStroke().getColor().getR();
						outlineG = styleGroup.getFill().getStroke().getColor().getG();
						outlineB = styleGroup.getFill().getStroke().getColor().getB();
						outlineTrans = styleGroup.getFill().getStroke().getColor().getA();
						outlineWidth = (float)(styleGroup.getStroke() != null ? styleGroup.getStroke() : styleGroup.getFill().getStroke()).getWidth();
						outlineEnable = true;
					} else {
						outlineTrans = 0;
					}
				}
				
				int fillR = 0;
				int fillG = 0;
				int fillB = 0;
				int fillTrans = 0;
				if(styleGroup.getFill().getColor() != null) { //Polygon Fill
					fillR = styleGroup.getFill().getColor().getR();
					fillG = styleGroup.getFill().getColor().getG();
					fillB = styleGroup.getFill().getColor().getB();
					fillTrans = styleGroup.getFill().getColor().getA();
					
				} else {
					fillTrans = 0;
				}
				
				if(height == -999) { // 높이 미지정 시 지형 높이 + 1
					height = 1 + XDWORLDAPI.XDEGetTerrainHeight(x, y);
				}

				if(multiId == null) {
					XDWORLDAPI.XDECreateCircle( m_sLayerName, m_sObjectId, x, y, height, angleChage,
						(float)radius, fillR, fillG, fillB, fillTrans, outlineR, outlineG, outlineB, outlineTrans, false, outlineEnable); 
					
					Log.d("LBC", "CreateCircle : " + m_sLayerName + ", " + m_sObjectId);
				}
			}
		}
	}
	
	/**
	 * Builds only the STAR type; any other type draws nothing. A height of -999 puts the centre 1
	 * above the terrain.
	 */
	void createSpecialShape(double x, double y, double radius, float height, Enum.SpecialShapeType type) {
		if(height == -999) {
			height = 1 + XDWORLDAPI.XDEGetTerrainHeight(x, y);
		}
		
		if(type == Enum.SpecialShapeType.STAR) { // 꼭짓점과 안쪽 점을 36도 간격으로 번갈아 배치
			Collection<CoordZWrapper> starCoord = new Collection<CoordZWrapper>();
			// Each native call returns a point as comma-separated x, y and z text, which
			// convStrArrToCoordZ parses. Full radius gives the tips and half radius the inner
			// corners.
			String tmp = XDWORLDAPI.XDECamGetPointByDistance(x, y, height, 0, 0, (float)radius);
			starCoord.add(CoordZWrapper.valueWithCoordZ(convStrArrToCoordZ(tmp.split(","))));
			tmp = XDWORLDAPI.XDECamGetPointByDistance(x, y, height, 36, 0, (float)radius/2);
			starCoord.add(CoordZWrapper.valueWithCoordZ(convStrArrToCoordZ(tmp.split(","))));
			tmp = XDWORLDAPI.XDECamGetPointByDistance(x, y, height, 72, 0, (float)radius);
			starCoord.add(CoordZWrapper.valueWithCoordZ(convStrArrToCoordZ(tmp.split(","))));
			tmp = XDWORLDAPI.XDECamGetPointByDistance(x, y, height, 108, 0, (float)radius/2);
			starCoord.add(CoordZWrapper.valueWithCoordZ(convStrArrToCoordZ(tmp.split(","))));
			tmp = XDWORLDAPI.XDECamGetPointByDistance(x, y, height, 144, 0, (float)radius);
			starCoord.add(CoordZWrapper.valueWithCoordZ(convStrArrToCoordZ(tmp.split(","))));
			tmp = XDWORLDAPI.XDECamGetPointByDistance(x, y, height, 180, 0, (float)radius/2);
			starCoord.add(CoordZWrapper.valueWithCoordZ(convStrArrToCoordZ(tmp.split(","))));
			tmp = XDWORLDAPI.XDECamGetPointByDistance(x, y, height, 216, 0, (float)radius);
			starCoord.add(CoordZWrapper.valueWithCoordZ(convStrArrToCoordZ(tmp.split(","))));
			tmp = XDWORLDAPI.XDECamGetPointByDistance(x, y, height, 252, 0, (float)radius/2);
			starCoord.add(CoordZWrapper.valueWithCoordZ(convStrArrToCoordZ(tmp.split(","))));
			tmp = XDWORLDAPI.XDECamGetPointByDistance(x, y, height, 288, 0, (float)radius);
			starCoord.add(CoordZWrapper.valueWithCoordZ(convStrArrToCoordZ(tmp.split(","))));
			tmp = XDWORLDAPI.XDECamGetPointByDistance(x, y, height, 324, 0, (float)radius/2);
			starCoord.add(CoordZWrapper.valueWithCoordZ(convStrArrToCoordZ(tmp.split(","))));
			
			// Drawn as a plain polygon under the feature's own key; the returned area is not
			// reported.
			createPolygon(starCoord,null);
		}
	}
	
	private CoordZ convStrArrToCoordZ(String[] str) {
		CoordZ tmp = null;
		if(str != null) {
			tmp = new CoordZ();
			// Reads the first three entries. Fewer entries throw ArrayIndexOutOfBoundsException,
			// and non-numeric text throws NumberFormatException.
			tmp.X = Double.parseDouble(str[0]);
			tmp.Y = Double.parseDouble(str[1]); 
			tmp.Z = Double.parseDouble(str[2]);
		}
		return tmp;
	}
	
	String createFeature() {
		// The flag and a fresh random key are set before anything is drawn, so the create methods
		// below use the new key. The feature counts as drawn even when its geometry type matches
		// no branch and nothing appears.
		m_bIsCreate = true;
		String featureId = InternalMap.getInstance().randomObjectKey();
		setObjectId(featureId);
		
		if(m_clsGeometry instanceof PointXY) { // 점 생성
			// The -999 height makes createPoint place the point on the terrain.
			createPoint(((PointXY)m_clsGeometry).getCoord().X, ((PointXY)m_clsGeometry).getCoord().Y, -999, null);
		} else if(m_clsGeometry instanceof PointZ) {
			createPoint(((PointZ)m_clsGeometry).getCoord().X, ((PointZ)m_clsGeometry).getCoord().Y,
					((PointZ)m_clsGeometry).getCoord().Z, null);
		} else if(m_clsGeometry instanceof LineXY) { // 선 생성
			// XY line ends take the terrain height at each end; the Z branch below uses the ends'
			// own heights.
			double[] linePoints = new double[6];
			linePoints[0] = ((LineXY)m_clsGeometry).getStart().X;
			linePoints[1] = ((LineXY)m_clsGeometry).getStart().Y;
			linePoints[2] = XDWORLDAPI.XDEGetTerrainHeight(linePoints[0], linePoints[1]);
			linePoints[3] = ((LineXY)m_clsGeometry).getEnd().X;
			linePoints[4] = ((LineXY)m_clsGeometry).getEnd().Y;
			linePoints[5] = XDWORLDAPI.XDEGetTerrainHeight(linePoints[3], linePoints[4]);
			
			float dis = createLine(linePoints, false, null);
			
			// The native line result is sent as the geometry's distance when a geometry listener
			// is registered.
			InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
			if(geoEvent != null) {
				geoEvent.setDistance(dis, this.m_clsGeometry); // 거리 전달
			}
		} else if(m_clsGeometry instanceof LineZ) {
			double[] linePoints = new double[6];
			linePoints[0] = ((LineZ)m_clsGeometry).getStart().X;
			linePoints[1] = ((LineZ)m_clsGeometry).getStart().Y;
			linePoints[2] = ((LineZ)m_clsGeometry).getStart().Z;
			linePoints[3] = ((LineZ)m_clsGeometry).getEnd().X;
			linePoints[4] = ((LineZ)m_clsGeometry).getEnd().Y;
			linePoints[5] = ((LineZ)m_clsGeometry).getEnd().Z;
			
			float dis = createLine(linePoints, false, null);
			
			InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
			if(geoEvent != null) {
				geoEvent.setDistance(dis, this.m_clsGeometry); // 거리 전달
			}
		} else if(m_clsGeometry instanceof LineStringXY) {
			float dis = createLine(((LineStringXY)m_clsGeometry).getPoints(),false,false,null);
			
			InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
			if(geoEvent != null) {
				geoEvent.setDistance(dis, this.m_clsGeometry); // 거리 전달
			}
		} else if(m_clsGeometry instanceof LineStringZ) {
			float dis = createLine(((LineStringZ)m_clsGeometry).getPoints(),false,false,null);
			
			InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
			if(geoEvent != null) {
				geoEvent.setDistance(dis, this.m_clsGeometry); // 거리 전달
			}
		} else if(m_clsGeometry instanceof LinearRingXY) {
			// createLine closes a linear ring by repeating its first vertex, so the reported
			// length includes the closing segment.
			float dis = createLine(((LinearRingXY)m_clsGeometry).getPoints(),true,false, null);
			
			InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
			if(geoEvent != null) {
				geoEvent.setDistance(dis, this.m_clsGeometry); // 거리 전달
			}
		} else if(m_clsGeometry instanceof LinearRingZ) {
			float dis = createLine(((LinearRingZ)m_clsGeometry).getPoints(),true, false, null);

			InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
			if(geoEvent != null) {
				geoEvent.setDistance(dis, this.m_clsGeometry); // 거리 전달
			}
		} else if(m_clsGeometry instanceof PolygonXY) { // 다각형 생성
			if(((PolygonXY)m_clsGeometry).getRings() != null) {
				if(((PolygonXY)m_clsGeometry).getRings().count() > 0) {
					// Only the first ring is drawn, and any further rings are ignored. Its perimeter
					// is measured first, by a line deleted at once, before the polygon takes the key.
					float dis = createLine(((LinearRingXY)((PolygonXY)m_clsGeometry).getRings().item(0)).getPoints(), true, true, null);
					float area = createPolygon(((LinearRingXY)((PolygonXY)m_clsGeometry).getRings().item(0)).getPoints(),null);
					
					InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
					if(geoEvent != null) {
						geoEvent.setDistance(dis, this.m_clsGeometry);
						geoEvent.setArea(area, this.m_clsGeometry); // 면적 전달
					}
				}
			}
		} else if(m_clsGeometry instanceof PolygonZ) {
			if(((PolygonZ)m_clsGeometry).getRings() != null) {
				if(((PolygonZ)m_clsGeometry).getRings().count() > 0) {
					float dis = createLine(((LinearRingZ)((PolygonZ)m_clsGeometry).getRings().item(0)).getPoints(), true, true, null);
					float area = createPolygon(((LinearRingZ)((PolygonZ)m_clsGeometry).getRings().item(0)).getPoints(),null);
					
					InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
					if(geoEvent != null) {
						geoEvent.setDistance(dis, this.m_clsGeometry);
						geoEvent.setArea(area, this.m_clsGeometry); // 면적 전달
					}
				}
			}
		} else if(m_clsGeometry instanceof CircleXY) {
			// Circles step by 1 degree, and -999 places the centre 1 above the terrain.
			createCircle(((CircleXY)m_clsGeometry).getCenter().X, ((CircleXY)m_clsGeometry).getCenter().Y,((CircleXY)m_clsGeometry).getRadius(), -999,1,null);
		} else if(m_clsGeometry instanceof CircleZ) {
			createCircle(((CircleZ)m_clsGeometry).getCenter().X, ((CircleZ)m_clsGeometry).getCenter().Y,((CircleZ)m_clsGeometry).getRadius(), (float)((CircleZ)m_clsGeometry).getCenter().Z,1,null);
		} else if(m_clsGeometry instanceof RegularShapeXY) {
			// A getSides() of 0 makes this integer division throw ArithmeticException.
			createCircle(((RegularShapeXY)m_clsGeometry).getCenter().X, ((RegularShapeXY)m_clsGeometry).getCenter().Y,((RegularShapeXY)m_clsGeometry).getRadius(), -999,360/((RegularShapeXY)m_clsGeometry).getSides(),null);
		} else if(m_clsGeometry instanceof RegularShapeZ) {
			createCircle(((RegularShapeZ)m_clsGeometry).getCenter().X, ((RegularShapeZ)m_clsGeometry).getCenter().Y,((RegularShapeZ)m_clsGeometry).getRadius(), (float)((RegularShapeZ)m_clsGeometry).getCenter().Z,360/((RegularShapeZ)m_clsGeometry).getSides(),null);
		} else if(m_clsGeometry instanceof SpecialShapeXY) {
			createSpecialShape(((SpecialShapeXY)m_clsGeometry).getCenter().X, ((SpecialShapeXY)m_clsGeometry).getCenter().Y,((SpecialShapeXY)m_clsGeometry).getRadius(), -999,((SpecialShapeXY)m_clsGeometry).getType());
		} else if(m_clsGeometry instanceof SpecialShapeZ) {
			createSpecialShape(((SpecialShapeZ)m_clsGeometry).getCenter().X, ((SpecialShapeZ)m_clsGeometry).getCenter().Y,((SpecialShapeZ)m_clsGeometry).getRadius(), (float)((SpecialShapeZ)m_clsGeometry).getCenter().Z,((SpecialShapeZ)m_clsGeometry).getType());
		} else if(m_clsGeometry instanceof MultiGeometryXY) { // XDECreateMulitiObject
			// dis and area accumulate over the parts, giving the totals reported at the end.
			float dis = 0;
			float area = 0;
			// Polygon perimeters are measured before the multi object exists, because the
			// measuring line is deleted by the feature's key.
			for(int i=0;i<((MultiGeometryXY)m_clsGeometry).getGeometries().count();i++) {
				java.lang.Object data = ((MultiGeometryXY)m_clsGeometry).getGeometries().item(i);
				if(data instanceof PolygonXY && ((PolygonXY)data).getRings() != null && ((PolygonXY)data).getRings().count() > 0) {
					float len = createLine(((LinearRingXY)((PolygonXY)data).getRings().item(0)).getPoints(), true, true, null);
					dis += len;
					if(InternalGeometry.event != null) {
						InternalGeometry.event.setDistance(len, (PolygonXY)data);
					}
				}
			}
			// Creates the container object under the feature's key; each part below is added to it
			// with its own random sub key.
			XDWORLDAPI.XDECreateMulitiObject(m_sLayerName, m_sObjectId, 127.3, 37.1);
			
			for(int i=0;i<((MultiGeometryXY)m_clsGeometry).getGeometries().count();i++) {
				java.lang.Object data = ((MultiGeometryXY)m_clsGeometry).getGeometries().item(i);
				// A sub key is drawn for every item, including items of types that are then
				// skipped.
				String multiGeoObjId = InternalMap.getInstance().randomObjectKey();
				// Only PointXY, LineStringXY and PolygonXY parts are drawn; other items are
				// skipped.
				if(data instanceof PointXY) {
					createPoint(((PointXY)data).getCoord().X, ((PointXY)data).getCoord().Y, -999, multiGeoObjId);
					
					InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
					if(geoEvent != null) {
						geoEvent.setMultiGeoId(multiGeoObjId,(PointXY)data);
					}
				} else if(data instanceof LineStringXY) {
					float len = createLine(((LineStringXY)data).getPoints(),false,false,multiGeoObjId);
					dis += len;
					
					InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
					if(geoEvent != null) {
						geoEvent.setDistance(len, (LineStringXY)data); // 거리 전달
						geoEvent.setMultiGeoId(multiGeoObjId,(LineStringXY)data);
					}
				} else if(data instanceof PolygonXY) {
					PolygonXY subPolygonData = (PolygonXY)data;
					if(subPolygonData.getRings() != null) {
						if(subPolygonData.getRings().count() > 0) {
							// Only the first ring of each polygon is drawn; its area is added to
							// the total and also reported for the part.
							float part = createPolygon(((LinearRingXY)subPolygonData.getRings().item(0)).getPoints(),multiGeoObjId);
							area += part;
							
							InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
							if(geoEvent != null) {
								geoEvent.setArea(part, subPolygonData); // 면적 전달
								geoEvent.setMultiGeoId(multiGeoObjId,(PolygonXY)data);
							}
						}
					}
				}
			}
			
			for(int j=0;j<((MultiGeometryXY)m_clsGeometry).getGeometries().count();j++) {
				((MultiGeometryXY)m_clsGeometry).getGeometries().item(j);
			}
			
			// The multi geometry reports the sums of its parts' lengths (or perimeters) and areas.
			if(InternalGeometry.event != null) {
				InternalGeometry.event.setDistance(dis, this.m_clsGeometry);
				InternalGeometry.event.setArea(area, this.m_clsGeometry);
			}
		} else if(m_clsGeometry instanceof MultiGeometryZ) { // XDECreateMulitiObject
			float dis = 0;
			float area = 0;
			// Polygon perimeters are measured before the multi object exists, because the
			// measuring line is deleted by the feature's key.
			for(int i=0;i<((MultiGeometryZ)m_clsGeometry).getGeometries().count();i++) {
				java.lang.Object data = ((MultiGeometryZ)m_clsGeometry).getGeometries().item(i);
				// Same perimeter pass as the XY branch, for PolygonZ parts.
				if(data instanceof PolygonZ && ((PolygonZ)data).getRings() != null && ((PolygonZ)data).getRings().count() > 0) {
					float len = createLine(((LinearRingZ)((PolygonZ)data).getRings().item(0)).getPoints(), true, true, null);
					dis += len;
					if(InternalGeometry.event != null) {
						InternalGeometry.event.setDistance(len, (PolygonZ)data);
					}
				}
			}
			XDWORLDAPI.XDECreateMulitiObject(m_sLayerName, m_sObjectId, 127.3, 37.1);
			
			for(int i=0;i<((MultiGeometryZ)m_clsGeometry).getGeometries().count();i++) {
				java.lang.Object data = ((MultiGeometryZ)m_clsGeometry).getGeometries().item(i);
				String multiGeoObjId = InternalMap.getInstance().randomObjectKey();
				// Only PointZ, LineStringZ and PolygonZ parts are drawn; other items are skipped.
				if(data instanceof PointZ) {
					PointZ subPoint = (PointZ)data;
					// Each part point's Z is treated as an offset above the terrain, as in
					// createPoint.
					createPoint(subPoint.getCoord().X, subPoint.getCoord().Y, subPoint.getCoord().Z, multiGeoObjId);
					
					InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
					if(geoEvent != null) {
						geoEvent.setMultiGeoId(multiGeoObjId,(PointZ)data);
					}
				} else if(data instanceof LineStringZ) {
					LineStringZ subLineData = (LineStringZ)data;
					float len = createLine(subLineData.getPoints(),false,false,multiGeoObjId);
					dis += len;
					
					InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
					if(geoEvent != null) {
						geoEvent.setDistance(len, subLineData); // 거리 전달
						geoEvent.setMultiGeoId(multiGeoObjId,(LineStringZ)data);
					}
				} else if(data instanceof PolygonZ) {
					PolygonZ subPolygonData = (PolygonZ)data;
					if(subPolygonData.getRings() != null) {
						if(subPolygonData.getRings().count() > 0) {
							// Only the first ring of each polygon is drawn; its area is added to
							// the total and also reported for the part.
							float part = createPolygon(((LinearRingZ)subPolygonData.getRings().item(0)).getPoints(),multiGeoObjId);
							area += part;
							
							InternalGeometry.GeometryInfoListener geoEvent = InternalGeometry.event;
							if(geoEvent != null) {
								geoEvent.setArea(part, subPolygonData); // 면적 전달
								geoEvent.setMultiGeoId(multiGeoObjId,(PolygonZ)data);
							}
						}
					}
				}
			}
			
			for(int j=0;j<((MultiGeometryZ)m_clsGeometry).getGeometries().count();j++) {
				((MultiGeometryZ)m_clsGeometry).getGeometries().item(j);
			}
			
			// The multi geometry reports the sums of its parts' lengths (or perimeters) and areas.
			if(InternalGeometry.event != null) {
				InternalGeometry.event.setDistance(dis, this.m_clsGeometry);
				InternalGeometry.event.setArea(area, this.m_clsGeometry);
			}
		}
		
		// createFeature returns null on its only path; the new key is read through getFeatureId.
		return null;
	}
}
