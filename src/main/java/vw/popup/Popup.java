/*
 * Shows a speech-bubble tooltip with an optional title and a content line above a geographic
 * coordinate on the map. Popup stores the title and content and creates an inner Tooltip view the
 * first time it is shown. Tooltip passes itself to the map singleton's addView and registers a
 * listener for the map's show, move and hide events. Showing turns the coordinate into a
 * ground-level point, builds a one-row list, sizes it from measured text widths, and places the
 * view by projecting the point to the screen. While the map moves, a short timer burst repeatedly
 * posts reposition messages to a Handler so the bubble follows.
 */
package vw.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrevik.internal.InternalMap;
import com.evrevik.libvworld.XDWORLDAPI;
import com.evrevik.util.EtcUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import vw.Coord;
import vw.CoordZ;
import vw.Overlay;

/**
 * Keeps the popup's title and content strings and, once shown, the Tooltip view that displays
 * them.
 */
public class Popup extends Overlay {
    /**
     * Stays null until the first show(); the copy constructor leaves it null, so a copy never
     * shares a view with its source.
     */
    private Tooltip m_Tooltip;
    private String m_sTitle;
    private String m_sContent;
    /**
     * Every view in the tooltip is built with this context, taken from the map singleton.
     */
    private Context m_Context;

    /**
     * Needs the InternalMap singleton to have its context before any Popup is constructed.
     */
    public Popup() {
        m_Context = InternalMap.getInstance().getContext();
    }

    /**
     * Copies the Overlay state, title, content and context. m_Tooltip starts null, so the copy
     * shows its own tooltip.
     */
    protected Popup(Popup popup) {
        super(popup);
        m_Context = popup.m_Context;
        this.setTitle(popup.getTitle());
        this.setContent(popup.getContent());
    }

    /**
     * 팝업의 복제본을 반환합니다.
     *
     * @return 팝업의 복제본
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Goes through the copy constructor instead of Object.clone, so the copy shares no tooltip
        // view with this popup.
        return new Popup(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof Popup)) return false;

        Popup popup = (Popup) obj;
        // Null-aware comparison: if the other title is non-null it must equal this one; if it is
        // null, this title must be null too. Both null passes, "A" against null fails. The content
        // check below works the same way, and Overlay's equals makes the final decision.
        if (popup.getTitle() != null ? !popup.getTitle().equals(this.getTitle()) : this.getTitle() != null) return false;
        if (popup.getContent() != null ? !popup.getContent().equals(this.getContent()) : this.getContent() != null) return false;

        return super.equals(obj);
    }

    /**
     * 팝업창에 설정된 제목을 반환합니다.
     *
     * @return 제목
     */
    public String getTitle() {
        return m_sTitle;
    }

    /**
     * 팝업창의 제목을 설정합니다.
     *
     * @param sTitle 설정할 제목
     */
    public void setTitle(String sTitle) {
        m_sTitle = sTitle;
    }

    /**
     * 팝업창에 설정된 내용을 반환합니다.
     *
     * @return 내용
     */
    public String getContent() {
        return m_sContent;
    }

    /**
     * 팝업창의 내용을 설정합니다.
     *
     * @param sContent 설정할 내용
     */
    public void setContent(String sContent) {
        m_sContent = sContent;
    }

    /**
     * Only the first call builds the tooltip; every call shows it with the current title and the
     * given content at coord. Order matters here: title and content must be stored before
     * showTooltip, because it reads them into the item and measures them.
     */
    public void show(String content, Coord coord) {
        // The tooltip is created lazily and reused; its constructor registers it with the map.
        if (m_Tooltip == null) {
            m_Tooltip = new Tooltip(m_Context);
        }
        m_Tooltip.setTitle(m_sTitle);
        // Storing the content here means getContent() returns the text last shown.
        m_sContent = content;
        m_Tooltip.setContent(content);
        m_Tooltip.showTooltip(coord);
    }

    /**
     * m_Tooltip is kept after closing, so a later show() shows the same tooltip again.
     */
    public void close() {
        // Closing a popup that was never shown does nothing.
        if (m_Tooltip != null)
            m_Tooltip.close();
    }

    /**
     * The on-map bubble: an outer LinearLayout holding _TooltipLayout, which holds a ListView with
     * a single row. It shares _isTitledTooltip and _isFloatingTooltip with its adapter, its event
     * manager and its positioning code.
     */
    class Tooltip extends LinearLayout {
        /**
         * Built in onAttachedToWindow. show, showTooltip and setCoordinate dereference it, so the
         * view must be attached before them. Its measured size sets the offsets in setMove.
         */
        private LinearLayout _TooltipLayout;
        private ListView _TooltipListView;

        private String _Title;
        private String _Content;
        private Bitmap _Icon;
        /**
         * The ground point that setMove projects to the screen; setCoordinate sets it.
         */
        private CoordZ _FloatingLocation;
        private CoordZ _TargetLocation;

        private float _IconHeight;

        /**
         * The titled flag picks the two-row layout and sizes. The floating flag gates setMove and
         * close, and isShow() reports it to the map.
         */
        private boolean _isTitledTooltip = false;
        private boolean _isFloatingTooltip = false;

        /**
         * Drives the 500 ms burst of reposition ticks started by startMoveTimer.
         */
        private Timer mTimer;

        /**
         * What codes the Handler accepts: TIMER_CANCEL stops the timer, SET_MOVE repositions the
         * view.
         */
        private final int TIMER_CANCEL = 1;
        private final int SET_MOVE = 2;

        /**
         * Draws a white rounded box with a blue border over all but the bottom 20 px, plus a
         * pointer below it. For a 200x100 layout the box spans y 0–80, and the white triangle runs
         * from (88,78) and (112,78) down to its tip at (100,96).
         */
        private Drawable drawableBackground = new Drawable() {
            public void draw(Canvas canvas) {
                int width = _TooltipLayout.getWidth();
                int height = _TooltipLayout.getHeight();

                Paint paint = new Paint();

                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);

                // The 20 px left free below the box holds the pointer; the 25 px bottom padding in
                // onAttachedToWindow keeps the list out of that strip.
                canvas.drawRoundRect(new RectF(0, 0, width, height - 20), 10, 10, paint);

                Paint borderPaint = new Paint();
                //Draw Border
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(2);
                borderPaint.setColor(Color.rgb(41, 122, 211));
                borderPaint.setAntiAlias(true);
                canvas.drawRoundRect(new RectF(0, 0, width, height - 20), 10, 10, borderPaint);

                int x, y;
                x = width / 2;
                y = height - 22;
                Paint tooltipPaint = new Paint();
                tooltipPaint.setStyle(Paint.Style.FILL);
                tooltipPaint.setColor(Color.WHITE);
                tooltipPaint.setAntiAlias(true);
                Path tooltipPath = new Path();
                tooltipPath.moveTo(x + 12, y);
                tooltipPath.lineTo(x, y + 18);
                tooltipPath.lineTo(x - 12, y);
                tooltipPath.lineTo(x + 12, y);
                tooltipPath.close();
                // Filled with the white box paint and starting at y = height-22, it covers the
                // box's bottom border between x-12 and x+12, so the pointer opens into the box.
                canvas.drawPath(tooltipPath, paint);

                // Each border path is a single slanted segment (close() just returns along it), so
                // only the two sides of the pointer get a blue stroke and the top stays open.
                Path tooltipPathR = new Path();
                Paint tooltipPaintR = new Paint();
                //Draw Border
                tooltipPaintR.setStyle(Paint.Style.STROKE);
                tooltipPaintR.setStrokeWidth(2);
                tooltipPaintR.setColor(Color.rgb(41, 122, 211));
                tooltipPaintR.setAntiAlias(true);
                tooltipPathR.moveTo(x + 12, y);
                tooltipPathR.lineTo(x, y + 18);
                tooltipPathR.close();
                canvas.drawPath(tooltipPathR, tooltipPaintR);

                Path tooltipPathL = new Path();
                Paint tooltipPaintL = new Paint();
                //Draw Border
                tooltipPaintL.setStyle(Paint.Style.STROKE);
                tooltipPaintL.setStrokeWidth(2);
                tooltipPaintL.setColor(Color.rgb(41, 122, 211));
                tooltipPaintL.setAntiAlias(true);
                tooltipPathL.moveTo(x, y + 18);
                tooltipPathL.lineTo(x - 12, y);
                tooltipPathL.close();
                canvas.drawPath(tooltipPathL, tooltipPaintL);
            }

            // Color filter and alpha requests are ignored, so this background can't be tinted or
            // faded.
            @Override
            public void setColorFilter(ColorFilter cf) {
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public int getOpacity() {
                return 0;
            }
        };

        /**
         * After initValue, the view goes to the map, and the new TooltipEventManager registers
         * itself as the map's tooltip listener. It is reachable only through the map.
         */
        public Tooltip(Context context) {
            super(context);
            initValue();
            InternalMap.getInstance().addView(this);

            new TooltipEventManager();
        }

        /**
         * Clears title, content, icon and target and drops both flags; close and onHide call it.
         * Popup.show sets the title again before each show.
         */
        private void initValue() {
            _IconHeight = 60;
            _Title = null;
            _Content = null;
            _Icon = null;
            _TargetLocation = null;

            _isTitledTooltip = false;
            _isFloatingTooltip = false;
        }

        @Override
        protected void onAttachedToWindow() {
            // The hierarchy is rebuilt whenever the view is attached; until showTooltip runs it
            // stays hidden and not floating.
            _TooltipLayout = new LinearLayout(m_Context);
            LinearLayout.LayoutParams tooltipLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            _TooltipLayout.setLayoutParams(tooltipLp);
            _TooltipLayout.setOrientation(LinearLayout.VERTICAL);
            _TooltipLayout.setPadding(5, 0, 5, 25);

            _TooltipListView = new ListView(m_Context);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            _TooltipListView.setLayoutParams(lp);
            _TooltipListView.setDividerHeight(0);
            // With a zero divider height, the white divider never shows between rows.
            _TooltipListView.setDivider(new ColorDrawable(Color.rgb(255, 255, 255)));
            _TooltipListView.setVerticalScrollBarEnabled(false);
            _TooltipLayout.addView(_TooltipListView);
            addView(_TooltipLayout);

            // A tap on the single row is passed to excuteAction.
            _TooltipListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    excuteAction();
                }
            });

            setVisibility(GONE);

            _isFloatingTooltip = false;
            super.onAttachedToWindow();
        }

        String getTitle() {
            if (_Title == null) return null;
            return _Title;
        }

        /**
         * A null title only marks the tooltip as untitled and keeps any earlier _Title. getView
         * and setAdapter then hide the title row and use the one-row sizes.
         */
        void setTitle(String title) {
            if (title != null) {
                _Title = title;
                _isTitledTooltip = true;
            } else {
                _isTitledTooltip = false;
            }
        }

        String getContent() {
            if (_Content == null) return null;
            return _Content;
        }

        /**
         * Null is ignored, so the previous content stays.
         */
        void setContent(String content) {
            if (content != null) _Content = content;
        }

        /**
         * Rebuilt with exactly one item on every show.
         */
        private ArrayList<TooltipItem> arrayTooltipItem;

        /**
         * Unlike showTooltip, it assigns content directly, even null, and leaves the item's icon
         * unset.
         */
        void show(String content, Coord coord) {
            // Z comes from the terrain height at the point, so the projection in setMove lands on
            // the ground surface, not at zero height.
            _TargetLocation = new CoordZ(coord.X, coord.Y, XDWORLDAPI.XDEGetTerrainHeight(coord.X, coord.Y));

            _Content = content;
            TooltipItem tooltipItem = new TooltipItem();
            tooltipItem.m_iTitle = _Title == null ? null : _Title;
            tooltipItem.m_iContent = _Content;
            arrayTooltipItem = new ArrayList<Tooltip.TooltipItem>();
            arrayTooltipItem.add(tooltipItem);
            TooltipAdapter ta = new TooltipAdapter(arrayTooltipItem);
            // setCoordinate adds its layout listener before setAdapter resizes the list. The
            // relayout that follows then repositions the bubble at its new size.
            setCoordinate(_TargetLocation);
            setAdapter(ta);
            setVisibility(VISIBLE);
            // Set last. On the first show, the setMove inside setAdapter does nothing, and the
            // layout listener does the first placement.
            _isFloatingTooltip = true;
        }

        void showTooltip(Coord coord) {
            // Same steps as show(), but it takes content and icon from the fields set by
            // setContent and the icon field.
            _TargetLocation = new CoordZ(coord.X, coord.Y, XDWORLDAPI.XDEGetTerrainHeight(coord.X, coord.Y));

            TooltipItem tooltipItem = new TooltipItem();
            tooltipItem.m_iTitle = _Title == null ? null : _Title;
            tooltipItem.m_iContent = _Content == null ? null : _Content;
            tooltipItem.m_iIcon = _Icon != null ? _Icon : null;
            arrayTooltipItem = new ArrayList<Tooltip.TooltipItem>();
            arrayTooltipItem.add(tooltipItem);
            TooltipAdapter ta = new TooltipAdapter(arrayTooltipItem);
            setCoordinate(_TargetLocation);
            setAdapter(ta);
            setVisibility(VISIBLE);
            _isFloatingTooltip = true;
        }

        /**
         * Resolves the path against the map's document directory; a leading "/" avoids a double
         * slash. With directory "/d", both "img/a.png" and "/img/a.png" give "/d/img/a.png".
         * Returns null for a null path or when decoding fails.
         */
        Bitmap getImageWithPath(String aImagePath) {
            Bitmap resizeImg = null;
            if (aImagePath == null) return resizeImg;
            aImagePath.split("/");
            String path = String.format("%s/%s", InternalMap.getInstance().doucumentPath(), aImagePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = null;
            if (aImagePath.substring(0, 1).equals("/")) path = String.format("%s%s", InternalMap.getInstance().doucumentPath(), aImagePath);
            bitmap = BitmapFactory.decodeFile(path, options);

            if (bitmap != null) {
                return bitmap;
            }
            return resizeImg;
        }

        /**
         * Object(s) of TooltipItem are managed by Array list of ListView adapter
         *
         */
        class TooltipItem {
            String m_iTitle;
            String m_iContent;
            Bitmap m_iIcon;
        }

        /**
         * Acts only while floating, so a second close does nothing. Unlike onHide, it checks the
         * flag.
         */
        void close() {
            if (_isFloatingTooltip) {
                setVisibility(GONE);
                initValue();
            }
        }

        /**
         * Builds a fresh row view on every getView, ignoring convertView. Its fields hold the
         * views of the last row built, and drawableTooltipBtn reads its size from mIvBtn.
         */
        class TooltipAdapter extends BaseAdapter {
            private ArrayList<TooltipItem> mData;
            private RelativeLayout mItemLayout;
            private TextView mTvTitle;
            private TextView mTvContent;
            private ImageView mIvIcon;
            private ImageView mIvBtn;

            public TooltipAdapter(ArrayList<TooltipItem> data) {
                mData = data;
            }

            public int getCount() {
                return mData.size();
            }

            public Object getItem(int position) {
                return mData.get(position);
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                // The row is a RelativeLayout: icon (id 1) on the left, text column (id 2), button
                // (id 3) on the right. The RIGHT_OF and LEFT_OF rules below refer to these ids.
                RelativeLayout.LayoutParams mIvIconParms, mLlParams;

                LinearLayout button = new LinearLayout(m_Context);
                // The row is centered only when there is neither icon nor title.
                if (_Icon == null) {
                    if (!_isTitledTooltip) {
                        button.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                }
                mItemLayout = new RelativeLayout(m_Context);
                RelativeLayout.LayoutParams itemLp;
                itemLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                itemLp.addRule(RelativeLayout.CENTER_VERTICAL);
                mItemLayout.setLayoutParams(itemLp);
                mItemLayout.setPadding((int) EtcUtils.convertDpToPixel((float) 5, m_Context), 0,
                        (int) EtcUtils.convertDpToPixel((float) 5, m_Context), 0);

                mIvIcon = new ImageView(m_Context);
                mIvIcon.setId(1);

                // Titled tooltips get a 25 dp icon, untitled ones 20 dp.
                if (_isTitledTooltip)
                    mIvIconParms = new RelativeLayout.LayoutParams((int) EtcUtils.convertDpToPixel((float) 25, m_Context),
                            (int) EtcUtils.convertDpToPixel((float) 25, m_Context));
                else
                    mIvIconParms = new RelativeLayout.LayoutParams((int) EtcUtils.convertDpToPixel((float) 20, m_Context),
                            (int) EtcUtils.convertDpToPixel((float) 20, m_Context));

                mIvIconParms.addRule(RelativeLayout.CENTER_VERTICAL);
                mIvIconParms.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                mIvIconParms.topMargin = 30;
                mIvIcon.setLayoutParams(mIvIconParms);
                mIvIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                mIvBtn = new ImageView(m_Context);
                mIvBtn.setId(3);
                RelativeLayout.LayoutParams btnIvParams;
                btnIvParams = new RelativeLayout.LayoutParams((int) EtcUtils.convertDpToPixel((float) 20, m_Context),
                        (int) EtcUtils.convertDpToPixel((float) 20, m_Context));
                btnIvParams.addRule(RelativeLayout.CENTER_VERTICAL);
                btnIvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                btnIvParams.topMargin = 30;
                mIvBtn.setLayoutParams(btnIvParams);
                mIvBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                mIvBtn.setImageDrawable(drawableTooltipBtn);
                // The chevron button is built and sized but kept hidden.
                mIvBtn.setVisibility(View.GONE);

                LinearLayout info = new LinearLayout(m_Context);
                info.setId(2);
                mLlParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The tooltip's _Icon decides placement. With an icon the text sits between icon
                // and button; with no icon and no title it is centered.
                if (_Icon != null) {
                    mLlParams.addRule(RelativeLayout.RIGHT_OF, 1);
                    mLlParams.addRule(RelativeLayout.LEFT_OF, 3);
                    Log.d("LBC", "Icon Not null and Singline");
                } else {
                    if (_Icon == null && !_isTitledTooltip) {
                        mLlParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    }
                }
                mLlParams.topMargin = 10;
                info.setLayoutParams(mLlParams);
                info.setOrientation(LinearLayout.VERTICAL);

                LayoutParams lp;
                mTvTitle = new TextView(m_Context);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) EtcUtils.convertDpToPixel((float) 20, m_Context));
                lp.gravity = Gravity.CENTER_VERTICAL;
                mTvTitle.setLayoutParams(lp);
                mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
                mTvTitle.setPadding((int) EtcUtils.convertDpToPixel((float) 5, m_Context), 3, (int) EtcUtils.convertDpToPixel((float) 5, m_Context), 0);
                mTvTitle.setSingleLine(true);
                mTvTitle.setTextAppearance(m_Context, android.R.style.TextAppearance_Small);
                mTvTitle.setTextColor(Color.rgb(41, 122, 211));
                mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

                mTvContent = new TextView(m_Context);
                lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) EtcUtils.convertDpToPixel((float) 20, m_Context));
                mTvContent.setLayoutParams(lp);
                mTvContent.setEllipsize(TextUtils.TruncateAt.END);
                mTvContent.setPadding((int) EtcUtils.convertDpToPixel((float) 5, m_Context), 5, (int) EtcUtils.convertDpToPixel((float) 5, m_Context), 0);
                mTvContent.setSingleLine(true);
                mTvContent.setTextAppearance(m_Context, android.R.style.TextAppearance_Small_Inverse);
                mTvContent.setTextColor(Color.rgb(0, 0, 0));

                // The title view is added only for titled tooltips, so an untitled row holds one
                // text line, matching the 28 dp height set in setAdapter.
                if (_isTitledTooltip) info.addView(mTvTitle);
                info.addView(mTvContent);

                mItemLayout.addView(mIvIcon);
                mItemLayout.addView(info);
                mItemLayout.addView(mIvBtn);
                button.addView(mItemLayout);

                // The item's own icon decides whether the icon view shows.
                if (mData.get(position).m_iIcon != null) {
                    mIvIcon.setVisibility(View.VISIBLE);
                    mIvIcon.setImageBitmap(mData.get(position).m_iIcon);
                } else {
                    mIvIcon.setVisibility(View.GONE);
                }

                if (_isTitledTooltip) {
                    mTvTitle.setVisibility(View.VISIBLE);
                    mTvTitle.setText(mData.get(position).m_iTitle);
                } else {
                    mTvTitle.setVisibility(View.GONE);
                }

                // A null content hides the content line.
                if (mData.get(position).m_iContent != null) {
                    mTvContent.setVisibility(View.VISIBLE);
                    mTvContent.setText(mData.get(position).m_iContent);
                } else {
                    mTvContent.setVisibility(View.GONE);
                }

                return button;
            }

            /**
             * Draws a blue ">" chevron from two thick round-capped strokes meeting at (width-10,
             * height/2). For a 40x40 button they run from (30,20) to (20,10) and to (20,30).
             */
            Drawable drawableTooltipBtn = new Drawable() {
                public void draw(Canvas canvas) {
                    int x, y;
                    x = mIvBtn.getWidth() - 10;
                    y = mIvBtn.getHeight() / 2;

                    Paint tooltipPaint = new Paint();
                    tooltipPaint.setColor(Color.rgb(41, 122, 211));
                    tooltipPaint.setStyle(Paint.Style.STROKE);
                    tooltipPaint.setStrokeWidth(7f);
                    tooltipPaint.setAntiAlias(true);
                    tooltipPaint.setStrokeCap(Paint.Cap.ROUND);
                    tooltipPaint.setStrokeJoin(Paint.Join.ROUND);
                    Path tooltipPath = new Path();
                    tooltipPath.moveTo(x, y);
                    tooltipPath.lineTo(mIvBtn.getWidth() / 2, 10);
                    tooltipPath.close();
                    canvas.drawPath(tooltipPath, tooltipPaint);

                    Paint tooltipPaint1 = new Paint();
                    tooltipPaint1.setColor(Color.rgb(41, 122, 211));
                    tooltipPaint1.setStyle(Paint.Style.STROKE);
                    tooltipPaint1.setStrokeWidth(7f);
                    tooltipPaint1.setAntiAlias(true);
                    tooltipPaint1.setStrokeCap(Paint.Cap.ROUND);
                    tooltipPaint1.setStrokeJoin(Paint.Join.ROUND);
                    Path tooltipPath1 = new Path();
                    tooltipPath1.moveTo(x, y);
                    tooltipPath1.lineTo(mIvBtn.getWidth() / 2, y + mIvBtn.getHeight() / 2 - 10);
                    tooltipPath1.close();
                    canvas.drawPath(tooltipPath1, tooltipPaint1);
                }

                @Override
                public void setColorFilter(ColorFilter cf) {
                }

                @Override
                public void setAlpha(int alpha) {
                }

                @Override
                public int getOpacity() {
                    return 0;
                }
            };
        }

        /**
         * Passes the map's tooltip events to this Tooltip: isShow reports the floating flag,
         * onStartMoveTimer and onMove reposition, and onHide hides and resets without checking the
         * flag.
         */
        class TooltipEventManager implements InternalMap.TooltipEventListener {
            TooltipEventManager() {
                InternalMap.getInstance().setTooltipEventListener(this);
            }

            @Override
            public boolean isShow() {
                return _isFloatingTooltip;
            }

            @Override
            public void onStartMoveTimer() {
                startMoveTimer();
            }

            @Override
            public void onMove() {
                setMove();
            }

            @Override
            public void onHide() {
                setVisibility(GONE);
                initValue();
            }

        }

        /**
         * Stores the point to follow and adds a global layout listener that reruns setMove after
         * each layout pass. Each call adds another listener; none is removed here.
         */
        private void setCoordinate(CoordZ fLoc) {
            _FloatingLocation = fLoc;

            _TooltipLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                public void onGlobalLayout() {
                    setMove();
                }
            });
        }

        /**
         * Sizes the list to fit the text. A tooltip with a title gets two rows, 45 dp high. The
         * row holding the content is kept at least 5 dp wider than the title, and the width is
         * capped at 200 dp. A tooltip without a title gets one row, 28 dp high, as wide as its
         * content and capped at 150 dp.
         */
        @SuppressWarnings("deprecation")
        private void setAdapter(TooltipAdapter tb) {
            _TooltipListView.setAdapter(tb);
            tb.notifyDataSetChanged();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) _TooltipListView.getLayoutParams();
            // Besides returning the width cap, this writes it into lp.width; the lines below
            // overwrite it.
            int baseLayoutWidth = getBaseLayoutWidth(lp);
            if (_isTitledTooltip) {
                int titleViewWidth = 0;
                int contentViewWidth = 0;
                titleViewWidth = getTitleViewWidth();
                contentViewWidth = getContentViewWidth();
                // With a density of 2, a 120 px title and 100 px content give 120+10 = 130 px,
                // below the 400 px cap, so the list is 130 px wide.
                if (contentViewWidth <= titleViewWidth) {
                    contentViewWidth = titleViewWidth + (int) EtcUtils.convertDpToPixel((float) 5, m_Context);
                }

                // Rounds the dp height up to whole pixels.
                lp.height = (int) Math.ceil(EtcUtils.convertDpToPixel((float) 45, m_Context));
                lp.width = contentViewWidth <= baseLayoutWidth ? contentViewWidth : baseLayoutWidth;
            } else {
                int contentViewWidth = getContentViewWidth();
                lp.height = (int) Math.ceil(EtcUtils.convertDpToPixel((float) 28, m_Context));
                lp.width = contentViewWidth <= baseLayoutWidth ? contentViewWidth : baseLayoutWidth;
            }

            _TooltipListView.setClickable(false);
            _TooltipListView.setSelector(android.R.color.transparent);
            _TooltipListView.setLayoutParams(lp);
            _TooltipLayout.setBackground(drawableBackground);
            // Uses the layout's current, possibly outdated size; the layout listener corrects the
            // position after the next layout pass.
            setMove();
        }

        private int getBaseLayoutWidth(LinearLayout.LayoutParams lp) {
            // The cap is 200 dp for titled tooltips and 150 dp otherwise.
            if (_isTitledTooltip) lp.width = (int) EtcUtils.convertDpToPixel((float) 200, m_Context);
            else
                lp.width = (int) EtcUtils.convertDpToPixel((float) 150, m_Context);

            return lp.width;
        }

        /**
         * Measures the title with a throwaway TextView styled like the row title, then adds 20 dp,
         * and 20 dp more with an icon. At density 2, an 80 px title measures 120 px, or 160 px
         * with an icon.
         */
        private int getTitleViewWidth() {
            LayoutParams mTvTitleLp;
            TextView mTvTitle = new TextView(m_Context);
            mTvTitleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) EtcUtils.convertDpToPixel((float) 20, m_Context));
            mTvTitleLp.gravity = Gravity.CENTER_VERTICAL;
            mTvTitle.setLayoutParams(mTvTitleLp);
            mTvTitle.setEllipsize(TextUtils.TruncateAt.END);
            mTvTitle.setPadding((int) EtcUtils.convertDpToPixel((float) 5, m_Context), 5, (int) EtcUtils.convertDpToPixel((float) 5, m_Context), 0);
            mTvTitle.setSingleLine(true);
            mTvTitle.setTextColor(Color.rgb(41, 122, 211));
            mTvTitle.setTextAppearance(m_Context, android.R.attr.textAppearanceSmall);
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
            int width = (int) mTvTitle.getPaint().measureText(_Title) + (int) EtcUtils.convertDpToPixel((float) 20, m_Context);

            if (_Icon != null) {
                width = width + (int) EtcUtils.convertDpToPixel((float) 20, m_Context);
            }

            return width;
        }

        /**
         * Same measurement for the content, adding 20 dp, and 25 dp more with an icon.
         */
        private int getContentViewWidth() {
            LayoutParams mTvContentLp = null;
            int contentViewWidth = 0;

            TextView mTvContent = new TextView(m_Context);
            mTvContentLp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) EtcUtils.convertDpToPixel((float) 20, m_Context));
            mTvContent.setLayoutParams(mTvContentLp);
            mTvContent.setEllipsize(TextUtils.TruncateAt.END);
            mTvContent.setPadding((int) EtcUtils.convertDpToPixel((float) 5, m_Context), 5, (int) EtcUtils.convertDpToPixel((float) 5, m_Context), 0);
            mTvContent.setSingleLine(true);
            mTvContent.setTextColor(Color.rgb(0, 0, 0));
            mTvContent.setTextAppearance(m_Context, android.R.attr.textAppearanceSmallInverse);
            contentViewWidth = (int) mTvContent.getPaint().measureText(_Content) + (int) EtcUtils.convertDpToPixel((float) 20, m_Context);

            if (_Icon != null) {
                contentViewWidth = contentViewWidth + (int) EtcUtils.convertDpToPixel((float) 25, m_Context);
            }

            return contentViewWidth;
        }

        /**
         * Projects the ground point to screen pixels. XDELongLatToScreen returns comma-separated
         * text, and its first two fields are read as x and y. The bubble is centered on x with its
         * bottom 50 px above y. A point at (300,500) with a 200x100 layout gives setX(200),
         * setY(350).
         */
        private void setMove() {
            if (_isFloatingTooltip) {
                int w, h;
                w = _TooltipLayout.getWidth();
                h = _TooltipLayout.getHeight();

                String temp = XDWORLDAPI.XDELongLatToScreen(_FloatingLocation.X, _FloatingLocation.Y, _FloatingLocation.Z);
                String[] parser = temp.split(",");
                Coord coord = new Coord(Double.parseDouble(parser[0]), Double.parseDouble(parser[1]));

                int x, y;
                x = (int) coord.X - w / 2;
                y = (int) coord.Y - h - 50;

                setX(x);
                setY(y);
            }
        }

        /**
         * Works only while visible. Each call cancels any running timer and restarts the window: a
         * task every 1 ms from now, stopped by TIMER_CANCEL 500 ms later.
         */
        private void startMoveTimer() {
            if (getVisibility() == View.VISIBLE) {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                    // Dropping the pending cancel stops an older message from ending the new timer
                    // before its 500 ms are up.
                    mActionHandler.removeMessages(TIMER_CANCEL);
                }
                mTimer = new Timer();
                mTimer.schedule(new UpdateTimerTask(), 0, 1);
                mActionHandler.sendEmptyMessageDelayed(TIMER_CANCEL, 500);
            }
        }

        /**
         * Built with no looper argument, it runs on the thread that created the Tooltip. setMove
         * and the timer cancel therefore run there, not on the Timer thread.
         */
        private Handler mActionHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == TIMER_CANCEL) {
                    // SET_MOVE messages already queued may still arrive after the cancel; each
                    // just repositions once more.
                    mTimer.cancel();
                    mTimer = null;
                } else if (msg.what == SET_MOVE) {
                    setMove();
                }
            }
        };

        /**
         * Runs on the Timer's own thread and only posts SET_MOVE, leaving all view changes to the
         * Handler's thread.
         */
        class UpdateTimerTask extends TimerTask {
            public void run() {
                mActionHandler.sendEmptyMessage(SET_MOVE);
            }
        }
    }

}
