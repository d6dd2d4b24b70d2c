/*
 * Stand-in for the native map engine libXDWorld.so (a 3D renderer and map-data client), which
 * can't be had. It exports exactly the native methods that com.evrevik.libvworld.XDWORLDAPI
 * declares and keeps just enough state (camera, layers, objects, settings) to answer from what it
 * was given: no drawing, no network. One mutex guards all state, so any thread may call.
 * Flat earth (terrain height 0); lon/lat in degrees, lengths in metres, angles in degrees,
 * heading 0 = north clockwise, tilt 0 = level. A non-finite camera value leaves that value as it was.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <locale.h>
#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

#define J(name) JNICALL Java_com_evrevik_libvworld_XDWORLDAPI_##name
#define E JNIEnv *env, jclass cls
#define R_EARTH 6371008.8
#define RAD (M_PI / 180.0)
#define FOV 60.0	/* vertical field of view that turns distance and screen height into a scale */
#define PICK_PX 20.0
#define SET(dst, v) do { if (isfinite(v)) (dst) = (v); } while (0)

static pthread_mutex_t mu = PTHREAD_MUTEX_INITIALIZER;
#define LOCK pthread_mutex_lock(&mu)
#define UNLOCK pthread_mutex_unlock(&mu)

static struct {
	double x, y, z, dist, heading, tilt, bank, rotDelta;	/* look-at point, metres, degrees */
	int width, height, dpi, viewMode, animDuration, animEasing, animCurve;
	float startX, startY;
	int action, actionMode, pathLen, pathStep;
	double act[8], *path;
} cam = { .rotDelta = 1.0 };

static struct {
	char *dataPath, *apiKey, *paramData, *paramDomain, *font, *imgDomain, *imgPath, *imgExt, *demDomain, *demPath;
	int apiPort, paramUse, useDataAPI, terrainLevel, buildingLevel, videoW, videoH, imgPort, demPort;
	int paused, clears, changes, captures, capture[4];
	long frames;
} eng;

typedef struct { char *name, *path, *domain; int type, port, minZoom, maxZoom, visible, selectable, extra[4], color[8]; } Layer;
typedef struct { char *layer, *key, *sub; double x, y, z; } Obj;	/* sub: part of a multi object, "" otherwise */
static Layer *layers; static int nlayer;
static Obj *objs; static int nobj;
static locale_t cloc;

__attribute__((constructor)) static void init(void) { cloc = newlocale(LC_NUMERIC_MASK, "C", (locale_t) 0); }

/* ---- helpers ---- */

static char *jstr(JNIEnv *env, jstring s)	/* malloc'd copy; null gives "" */
{
	const char *c = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
	char *r = strdup(c ? c : "");
	if (c) (*env)->ReleaseStringUTFChars(env, s, c);
	return r;
}

static void put(char **dst, char *v) { free(*dst); *dst = v; }

static double *darr(JNIEnv *env, jdoubleArray a, int *n)
{
	double *p;
	*n = a ? (*env)->GetArrayLength(env, a) : 0;
	p = malloc((*n + 1) * sizeof *p);
	if (*n) (*env)->GetDoubleArrayRegion(env, a, 0, *n, p);
	return p;
}

static void num(char *b, double v)	/* Java-parsable, shortest exact form */
{
	if (isnan(v)) strcpy(b, "NaN");
	else if (isinf(v)) strcpy(b, v > 0 ? "Infinity" : "-Infinity");
	else if (snprintf(b, 32, "%.15g", v), strtod(b, NULL) != v) snprintf(b, 32, "%.17g", v);
}

static jstring fmt(JNIEnv *env, int n, double a, double b, double c)	/* "a,b" or "a,b,c" */
{
	char s[3][32], out[100];
	locale_t old = uselocale(cloc);
	num(s[0], a); num(s[1], b); num(s[2], c);
	uselocale(old);
	snprintf(out, sizeof out, n == 3 ? "%s,%s,%s" : "%s,%s", s[0], s[1], s[2]);
	return (*env)->NewStringUTF(env, out);
}

static void local(double x0, double y0, double x, double y, double *e, double *n)	/* metres east/north */
{
	*e = (x - x0) * RAD * R_EARTH * cos(y0 * RAD);
	*n = (y - y0) * RAD * R_EARTH;
}

static void offset(double x, double y, double z, double h, double t, double d, double *o)	/* d metres along h, t */
{
	double hor = d * cos(t * RAD);
	o[0] = x + hor * sin(h * RAD) / (RAD * R_EARTH * cos(y * RAD));
	o[1] = y + hor * cos(h * RAD) / (RAD * R_EARTH);
	o[2] = z + d * sin(t * RAD);
}

static double mpp(void)	/* metres per pixel at the look-at point */
{
	return 2.0 * cam.dist * tan(FOV / 2 * RAD) / (cam.height > 0 ? cam.height : 1);
}

static int level(void)	/* map level: 256-px tiles of the whole earth at the look-at scale */
{
	return (int) floor(log2(2 * M_PI * R_EARTH / (256 * mpp())));
}

static void toScreen(double x, double y, double *sx, double *sy)	/* look-at at the centre, heading up */
{
	double e, n, m = mpp(), h = cam.heading * RAD;
	local(cam.x, cam.y, x, y, &e, &n);
	*sx = cam.width / 2.0 + (e * cos(h) - n * sin(h)) / m;
	*sy = cam.height / 2.0 - (e * sin(h) + n * cos(h)) / m;
}

static double length(const double *p, int n)	/* great-circle between x,y with the z difference */
{
	double s = 0, a, b;
	int i;
	for (i = 3; i + 3 <= n; i += 3) {
		a = sin((p[i + 1] - p[i - 2]) * RAD / 2);
		b = sin((p[i] - p[i - 3]) * RAD / 2);
		a = 2 * R_EARTH * asin(sqrt(fmin(1, a * a + cos(p[i - 2] * RAD) * cos(p[i + 1] * RAD) * b * b)));
		s += hypot(a, p[i + 2] - p[i - 1]);
	}
	return s;
}

static double area(const double *p, int n)	/* shoelace in local metres around the mean latitude */
{
	double s = 0, y0 = 0, e0, n0, e1, n1;
	int i, k = n / 3;
	for (i = 0; i < k; i++) y0 += p[i * 3 + 1] / k;
	for (i = 0; i < k; i++) {
		local(p[0], y0, p[i * 3], p[i * 3 + 1], &e0, &n0);
		local(p[0], y0, p[(i + 1) % k * 3], p[(i + 1) % k * 3 + 1], &e1, &n1);
		s += e0 * n1 - e1 * n0;
	}
	return fabs(s) / 2;
}

static Layer *findLayer(const char *name)
{
	int i;
	for (i = 0; i < nlayer; i++) if (!strcmp(layers[i].name, name)) return &layers[i];
	return NULL;
}

static Layer *putLayer(char *name)	/* takes name; a repeated name updates that layer */
{
	Layer *l = findLayer(name);
	if (l) { free(name); return l; }
	layers = realloc(layers, (nlayer + 1) * sizeof *layers);
	l = memset(&layers[nlayer++], 0, sizeof *layers);
	l->name = name; l->path = strdup(""); l->domain = strdup(""); l->visible = l->selectable = 1;
	return l;
}

static void addObj(char *layer, char *key, char *sub, double x, double y, double z)	/* takes the strings */
{
	int i;
	for (i = 0; i < nobj; i++) {
		Obj *o = &objs[i];
		if (!strcmp(o->layer, layer) && !strcmp(o->key, key) && !strcmp(o->sub, sub)) {
			free(layer); free(key); free(sub);
			o->x = x; o->y = y; o->z = z;
			return;
		}
	}
	objs = realloc(objs, (nobj + 1) * sizeof *objs);
	objs[nobj++] = (Obj) { layer, key, sub, x, y, z };
}

static int delObjs(const char *layer, const char *key)	/* key NULL: all of the layer; returns count */
{
	int i, j = 0, n = 0;
	for (i = 0; i < nobj; i++) {
		if (!strcmp(objs[i].layer, layer) && (!key || !strcmp(objs[i].key, key))) {
			free(objs[i].layer); free(objs[i].key); free(objs[i].sub); n++;
		} else objs[j++] = objs[i];
	}
	nobj = j;
	return n;
}

static void point(JNIEnv *env, jstring layer, jstring key, jstring sub, double x, double y, double z)
{	/* an object goes only into a layer the engine has */
	char *l = jstr(env, layer), *k = jstr(env, key), *s = jstr(env, sub);
	LOCK;
	if (findLayer(l)) addObj(l, k, s, x, y, z);
	else { free(l); free(k); free(s); }
	UNLOCK;
}

static jfloat shape(JNIEnv *env, jstring layer, jstring key, jstring sub, jdoubleArray pts, int polygon)
{
	int n, i;
	double *p = darr(env, pts, &n), c[3] = { 0, 0, 0 }, r = polygon ? area(p, n) : length(p, n);
	for (i = 0; i < n / 3 * 3; i++) c[i % 3] += p[i] / (n / 3);	/* anchor: mean of the vertices */
	free(p);
	point(env, layer, key, sub, c[0], c[1], c[2]);
	return (jfloat) r;
}

/* ---- engine ---- */

JNIEXPORT void J(XDESetDataPath)(E, jstring pkg)
{
	char *p = NULL, *t, *n, *u;
	if (pkg) {	/* <java.io.tmpdir>/<package>/userdata stands for the app's data folder */
		jclass sys = (*env)->FindClass(env, "java/lang/System");
		jmethodID gp = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
		t = jstr(env, (*env)->CallStaticObjectMethod(env, sys, gp, (*env)->NewStringUTF(env, "java.io.tmpdir")));
		n = jstr(env, pkg);
		p = malloc(strlen(t) + strlen(n) + 2);
		u = malloc(strlen(t) + strlen(n) + 11);
		sprintf(p, "%s/%s", t, n);
		sprintf(u, "%s/userdata", p);
		mkdir(p, 0755); mkdir(u, 0755);
		free(t); free(n); free(u);
	}
	LOCK; put(&eng.dataPath, p); UNLOCK;
}

JNIEXPORT jstring J(XDEGetDataPath)(E)
{
	jstring r;
	LOCK; r = eng.dataPath ? (*env)->NewStringUTF(env, eng.dataPath) : NULL; UNLOCK;
	return r;
}

JNIEXPORT void J(XDESetDataAPI)(E, jstring key, jint port)
{
	char *k = jstr(env, key);
	LOCK; put(&eng.apiKey, k); eng.apiPort = port; UNLOCK;
}

JNIEXPORT void J(XDESetDataParameterAPI)(E, jstring data, jstring domain, jboolean use)
{
	char *d = jstr(env, data), *m = jstr(env, domain);
	LOCK; put(&eng.paramData, d); put(&eng.paramDomain, m); eng.paramUse = use; UNLOCK;
}

JNIEXPORT jint J(XDECheckDay)(E) { return 0; }	/* licence days: the stand-in grants none */

JNIEXPORT void J(XDEMapClear)(E) { LOCK; eng.clears++; UNLOCK; }

JNIEXPORT void J(XDESetVideoDriver)(E, jint w, jint h)
{
	LOCK; eng.videoW = cam.width = w; eng.videoH = cam.height = h; UNLOCK;
}

JNIEXPORT void J(XDEResize)(E, jint w, jint h) { LOCK; cam.width = w; cam.height = h; UNLOCK; }
JNIEXPORT void J(XDESetScreenDPI)(E, jint dpi) { LOCK; cam.dpi = dpi; UNLOCK; }
JNIEXPORT void J(XDESetTerrainTextureLevel)(E, jint v) { LOCK; eng.terrainLevel = v; UNLOCK; }
JNIEXPORT void J(XDESetBuildingTextureLevel)(E, jint v) { LOCK; eng.buildingLevel = v; UNLOCK; }
JNIEXPORT void J(XDEMapUseDataAPI)(E, jboolean v) { LOCK; eng.useDataAPI = v; UNLOCK; }

JNIEXPORT void J(XDESetFont)(E, jstring name)
{
	char *f = jstr(env, name);
	LOCK; put(&eng.font, f); UNLOCK;
}

JNIEXPORT void J(XDEMapSetImageParameter)(E, jstring domain, jstring path, jstring ext, jint port)
{
	char *d = jstr(env, domain), *p = jstr(env, path), *x = jstr(env, ext);
	LOCK; put(&eng.imgDomain, d); put(&eng.imgPath, p); put(&eng.imgExt, x); eng.imgPort = port; UNLOCK;
}

JNIEXPORT void J(XDEMapSetDemParameter)(E, jstring domain, jstring path, jint port)
{
	char *d = jstr(env, domain), *p = jstr(env, path);
	LOCK; put(&eng.demDomain, d); put(&eng.demPath, p); eng.demPort = port; UNLOCK;
}

JNIEXPORT void J(XDEMapSetChange)(E) { LOCK; eng.changes++; UNLOCK; }

JNIEXPORT void J(XDEMapInitialize)(E, jdouble x, jdouble y, jdouble dist, jfloat tilt)
{
	LOCK; SET(cam.x, x); SET(cam.y, y); cam.z = 0; SET(cam.dist, dist); SET(cam.tilt, tilt); cam.heading = 0; UNLOCK;
}

static void step(void);

JNIEXPORT void J(XDEMapRender)(E) { LOCK; if (!eng.paused) { eng.frames++; step(); } UNLOCK; }

JNIEXPORT void J(XDECreateBitmapFromGLSurface)(E, jint x, jint y, jint w, jint h, jobject gl)
{
	LOCK; eng.captures++; eng.capture[0] = x; eng.capture[1] = y; eng.capture[2] = w; eng.capture[3] = h; UNLOCK;
}

JNIEXPORT void J(Pause)(E) { LOCK; eng.paused = 1; UNLOCK; }
JNIEXPORT void J(Resume)(E) { LOCK; eng.paused = 0; UNLOCK; }
JNIEXPORT jboolean J(XDEGetPlaneMode)(E) { return JNI_FALSE; }	/* always the 3D view */
JNIEXPORT jfloat J(XDEGetTerrainHeight)(E, jdouble x, jdouble y) { return 0; }	/* flat earth */

JNIEXPORT jstring J(XDELongLatToScreen)(E, jdouble x, jdouble y, jdouble z)
{
	double sx, sy;
	LOCK; toScreen(x, y, &sx, &sy); UNLOCK;
	return fmt(env, 2, sx, sy, 0);
}

JNIEXPORT jstring J(XDEGetSelectedObject)(E, jint x, jint y)
{
	double sx, sy, d, best = PICK_PX;
	char *r = NULL;
	int i, hit = -1, lv;
	jstring js;
	LOCK;
	lv = level();
	for (i = 0; i < nobj; i++) {	/* only objects of shown, selectable layers within their levels */
		Layer *l = findLayer(objs[i].layer);
		if (l && !(l->visible && l->selectable && l->minZoom <= lv && lv <= l->maxZoom)) continue;
		toScreen(objs[i].x, objs[i].y, &sx, &sy);
		if ((d = hypot(sx - x, sy - y)) <= best) { best = d; hit = i; }
	}
	if (hit >= 0) {
		r = malloc(strlen(objs[hit].layer) + strlen(objs[hit].key) + 4);
		sprintf(r, "1,%s#%s", objs[hit].layer, objs[hit].key);
	}
	UNLOCK;
	js = r ? (*env)->NewStringUTF(env, r) : NULL;
	free(r);
	return js;
}

/* ---- camera ---- */

JNIEXPORT void J(XDEMapStartPoint)(E, jfloat x, jfloat y) { LOCK; cam.startX = x; cam.startY = y; UNLOCK; }

JNIEXPORT void J(XDECamMove)(E, jdouble x, jdouble y, jdouble dist, jfloat heading)
{
	LOCK; SET(cam.x, x); SET(cam.y, y); SET(cam.dist, dist); SET(cam.heading, heading); UNLOCK;
}

JNIEXPORT void J(XDECamAnimationMove)(E, jdouble x, jdouble y, jdouble dist, jint duration, jshort easing, jboolean curve)
{	/* nothing is animated: the camera is at the target at once */
	LOCK; SET(cam.x, x); SET(cam.y, y); SET(cam.dist, dist);
	cam.animDuration = duration; cam.animEasing = easing; cam.animCurve = curve; UNLOCK;
}

JNIEXPORT void J(XDECamMouseMoveScene)(E, jfloat x0, jfloat y0, jfloat x1, jfloat y1)
{	/* the ground under the finger follows it: the look-at moves against the drag */
	double m, h, dx = x1 - x0, dy = y1 - y0, o[3];
	LOCK;
	m = mpp(); h = cam.heading * RAD;
	offset(cam.x, cam.y, 0, 90, 0, m * (dy * sin(h) - dx * cos(h)), o);
	offset(o[0], o[1], 0, 0, 0, m * (dx * sin(h) + dy * cos(h)), o);
	SET(cam.x, o[0]); SET(cam.y, o[1]);
	UNLOCK;
}

JNIEXPORT void J(XDECamMoveHigh)(E, jfloat d)	/* positive d (pinch out) comes closer */
{
	LOCK; if (isfinite(d)) cam.dist = fmax(cam.dist - d, 1.0); UNLOCK;
}

JNIEXPORT void J(XDECamRotateXAxis)(E, jfloat d)
{
	LOCK; if (isfinite(d)) cam.tilt = fmin(90, fmax(0, cam.tilt + d)); UNLOCK;
}

JNIEXPORT void J(XDECamRotateYAxis)(E, jdouble d)
{
	LOCK; SET(cam.heading, fmod(cam.heading + d, 360)); if (cam.heading < 0) cam.heading += 360; UNLOCK;
}

JNIEXPORT jfloat J(XDECamGetRotateDelta)(E) { jfloat r; LOCK; r = cam.rotDelta; UNLOCK; return r; }
JNIEXPORT void J(XDECamSetDistance)(E, jfloat v) { LOCK; SET(cam.dist, v); UNLOCK; }
JNIEXPORT jfloat J(XDECamGetDistance)(E) { jfloat r; LOCK; r = cam.dist; UNLOCK; return r; }
JNIEXPORT void J(XDECamSetTilt)(E, jfloat v) { LOCK; SET(cam.tilt, v); UNLOCK; }
JNIEXPORT jfloat J(XDECamGetTilt)(E) { jfloat r; LOCK; r = cam.tilt; UNLOCK; return r; }
JNIEXPORT void J(XDECamSetDirection)(E, jfloat v) { LOCK; SET(cam.heading, v); UNLOCK; }
JNIEXPORT jfloat J(XDECamGetDirection)(E) { jfloat r; LOCK; r = cam.heading; UNLOCK; return r; }
JNIEXPORT void J(XDECamSetBank)(E, jfloat v) { LOCK; SET(cam.bank, v); UNLOCK; }
JNIEXPORT void J(XDECamSetViewMode)(E, jint v) { LOCK; cam.viewMode = v; UNLOCK; }

JNIEXPORT jstring J(XDECamGetLookatPos)(E)
{
	double p[3];
	LOCK; p[0] = cam.x; p[1] = cam.y; p[2] = cam.z; UNLOCK;
	return fmt(env, 3, p[0], p[1], p[2]);
}

JNIEXPORT jstring J(XDECamGetEyePos)(E)	/* back from the look-at, opposite the heading, up by the tilt */
{
	double o[3];
	LOCK; offset(cam.x, cam.y, cam.z, cam.heading + 180, cam.tilt, cam.dist, o); UNLOCK;
	return fmt(env, 3, o[0], o[1], o[2]);
}

JNIEXPORT jstring J(XDECamGetPointByDistance)(E, jdouble x, jdouble y, jdouble z, jfloat heading, jfloat tilt, jfloat d)
{
	double o[3];
	offset(x, y, z, heading, tilt, d, o);
	return fmt(env, 3, o[0], o[1], o[2]);
}

/* ---- camera actions: recorded; each drawn frame runs one step of the started one ---- */

static void add(double *v, double d, double lo, double hi) { if (isfinite(d)) *v = fmin(hi, fmax(lo, *v + d)); }
static void turn(double d) { if (isfinite(d)) { cam.heading = fmod(cam.heading + d, 360); if (cam.heading < 0) cam.heading += 360; } }

static void step(void)	/* speeds are per frame: metres and degrees */
{
	double *a = cam.act, o[3];
	switch (cam.action ? cam.actionMode : -1) {
	case 0:	/* fly: speed, heading, tilt, roll and elevation speeds */
		add(&cam.tilt, a[2], 0, 90); add(&cam.bank, a[3], -180, 180); add(&cam.dist, a[4], 1, INFINITY);
		/* fall through */
	case 1:	/* drive: speed, heading speed, elevation; forward along the heading */
		turn(a[1]);
		offset(cam.x, cam.y, 0, cam.heading, 0, a[0], o);
		SET(cam.x, o[0]); SET(cam.y, o[1]);
		break;
	case 2:	/* roll about x, y: heading speed, max heading, tilt and elevation speeds */
		SET(cam.x, a[0]); SET(cam.y, a[1]); turn(a[3]); add(&cam.tilt, a[5], 0, 90); add(&cam.dist, a[6], 1, INFINITY);
		break;
	case 3:	/* around x, y at a distance: speed, tilt */
		SET(cam.x, a[0]); SET(cam.y, a[1]); SET(cam.dist, a[3]); turn(a[4]); SET(cam.tilt, a[5]);
		break;
	case 4:	/* path: to the next x, y, distance each frame, loops times through */
		if (cam.pathLen < 3 || cam.pathStep >= cam.pathLen / 3 * a[2]) { cam.action = 0; break; }
		a = cam.path + cam.pathStep++ % (cam.pathLen / 3) * 3;
		SET(cam.x, a[0]); SET(cam.y, a[1]); SET(cam.dist, a[2]);
	}
}

static void action(int n, const double *v)
{
	LOCK; memset(cam.act, 0, sizeof cam.act); memcpy(cam.act, v, n * sizeof *v); UNLOCK;
}

JNIEXPORT void J(XDECamActionStart)(E) { LOCK; cam.action = 1; UNLOCK; }
JNIEXPORT void J(XDECamActionStop)(E) { LOCK; cam.action = 0; UNLOCK; }
JNIEXPORT void J(XDECamActionMode)(E, jshort mode) { LOCK; cam.actionMode = mode; UNLOCK; }

JNIEXPORT void J(XDECamActionFly)(E, jfloat speed, jfloat hs, jfloat ts, jfloat rs, jfloat es)
{
	action(5, (double[]) { speed, hs, ts, rs, es });
}

JNIEXPORT void J(XDECamActionDrive)(E, jfloat speed, jfloat hs, jfloat elevation)
{
	action(3, (double[]) { speed, hs, elevation });
}

JNIEXPORT void J(XDECamActionRotator)(E, jdouble x, jdouble y, jdouble z, jfloat hs, jfloat maxHeading, jfloat ts, jfloat es)
{
	action(7, (double[]) { x, y, z, hs, maxHeading, ts, es });
}

JNIEXPORT void J(XDECamActionAround)(E, jdouble x, jdouble y, jdouble z, jfloat dist, jfloat speed, jfloat tilt)
{
	action(6, (double[]) { x, y, z, dist, speed, tilt });
}

JNIEXPORT void J(XDECamActionPath)(E, jdoubleArray points, jshort dirType, jboolean turnAround, jint loops, jint speed, jfloat tilt)
{
	int n;
	double *p = darr(env, points, &n);
	action(5, (double[]) { dirType, turnAround, loops, speed, tilt });
	LOCK; free(cam.path); cam.path = p; cam.pathLen = n; cam.pathStep = 0; UNLOCK;
}

/* ---- layers ---- */

static Layer *sourced(JNIEnv *env, jstring name, int type, jstring param, jstring domain, int port, int minZoom, int maxZoom)
{	/* call under LOCK */
	Layer *l = putLayer(jstr(env, name));
	put(&l->path, jstr(env, param)); put(&l->domain, jstr(env, domain));
	l->type = type; l->port = port; l->minZoom = minZoom; l->maxZoom = maxZoom;
	return l;
}

JNIEXPORT jboolean J(XDECreateLayer)(E, jstring name, jint type, jstring localPath, jstring domain, jint port, jint option,
		jint minZoom, jint maxZoom, jint sort, jboolean selectable, jboolean visible, jboolean flag, jboolean allLevels)
{
	Layer *l;
	LOCK;
	l = sourced(env, name, type, localPath, domain, port, minZoom, maxZoom);
	l->selectable = selectable; l->visible = visible;
	l->extra[0] = option; l->extra[1] = sort; l->extra[2] = flag; l->extra[3] = allLevels;
	UNLOCK;
	return JNI_TRUE;
}

/* WMS and WFS layers are kept under their layer / type names, with types -1 and -2 */
JNIEXPORT void J(XDECreateWMSLayer)(E, jstring domain, jstring param, jint port, jstring names, jstring styles, jint minZoom, jint maxZoom)
{
	LOCK; sourced(env, names, -1, param, domain, port, minZoom, maxZoom); UNLOCK;
}

JNIEXPORT void J(XDECreateWFSLayer)(E, jstring domain, jstring param, jint type, jint port, jstring typeName, jstring nameProperty,
		jint minZoom, jint maxZoom)
{
	LOCK; sourced(env, typeName, -2, param, domain, port, minZoom, maxZoom); UNLOCK;
}

JNIEXPORT void J(XDEWFSColor)(E, jstring typeName, jint r, jint g, jint b, jint a, jint lr, jint lg, jint lb, jint la)
{
	char *n = jstr(env, typeName);
	int c[8] = { r, g, b, a, lr, lg, lb, la };
	LOCK; memcpy(putLayer(n)->color, c, sizeof c); UNLOCK;
}

JNIEXPORT void J(XDESetLayerVisible__Ljava_lang_String_2Z)(E, jstring name, jboolean visible)
{
	char *n = jstr(env, name);
	Layer *l;
	LOCK; if ((l = findLayer(n))) l->visible = visible; UNLOCK;
	free(n);
}

JNIEXPORT void J(XDESetLayerVisible__Ljava_lang_String_2ZII)(E, jstring name, jboolean visible, jint minZoom, jint maxZoom)
{
	char *n = jstr(env, name);
	Layer *l;
	LOCK; if ((l = findLayer(n))) { l->visible = visible; l->minZoom = minZoom; l->maxZoom = maxZoom; } UNLOCK;
	free(n);
}

JNIEXPORT void J(XDESetLayerSelectable)(E, jstring name, jboolean selectable)
{
	char *n = jstr(env, name);
	Layer *l;
	LOCK; if ((l = findLayer(n))) l->selectable = selectable; UNLOCK;
	free(n);
}

JNIEXPORT jboolean J(XDEDeleteLayer)(E, jstring name)	/* true once the layer is gone, also when it was */
{
	char *n = jstr(env, name);
	Layer *l;
	LOCK;
	delObjs(n, NULL);
	if ((l = findLayer(n))) {
		free(l->name); free(l->path); free(l->domain);
		*l = layers[--nlayer];
	}
	UNLOCK;
	free(n);
	return JNI_TRUE;
}

/* ---- objects ---- */

JNIEXPORT void J(XDECreatePOI)(E, jstring layer, jstring key, jdouble x, jdouble y, jdouble z, jstring label, jstring iconDir,
		jstring iconFile, jint fr, jint fg, jint fb, jint hr, jint hg, jint hb, jint w, jint h, jint anchor)
{
	point(env, layer, key, NULL, x, y, z);
}

JNIEXPORT void J(XDECreateCircle)(E, jstring layer, jstring key, jdouble x, jdouble y, jfloat z, jint step, jfloat radius,
		jint fr, jint fg, jint fb, jint fa, jint lr, jint lg, jint lb, jint la, jboolean flag, jboolean outline)
{
	point(env, layer, key, NULL, x, y, z);
}

JNIEXPORT jfloat J(XDECreatePolyline)(E, jstring layer, jstring key, jdoubleArray points, jfloat width,
		jint r, jint g, jint b, jint a, jint option, jboolean flag)
{
	return shape(env, layer, key, NULL, points, 0);
}

JNIEXPORT jfloat J(XDECreatePolygon)(E, jstring layer, jstring key, jdoubleArray points, jfloat width,
		jint fr, jint fg, jint fb, jint fa, jint lr, jint lg, jint lb, jint la, jboolean flag, jboolean outline)
{
	return shape(env, layer, key, NULL, points, 1);
}

JNIEXPORT void J(XDECreateMulitiObject)(E, jstring layer, jstring key, jdouble x, jdouble y)
{
	point(env, layer, key, NULL, x, y, 0);
}

JNIEXPORT void J(XDEAddMultiPolyBall)(E, jstring layer, jstring key, jstring sub, jdouble x, jdouble y, jfloat z, jint size,
		jint r, jint g, jint b, jint a)
{
	point(env, layer, key, sub, x, y, z);
}

JNIEXPORT jfloat J(XDEAddMultiPolyline)(E, jstring layer, jstring key, jstring sub, jdoubleArray points, jfloat width,
		jint r, jint g, jint b, jint a, jint option, jshort flag)
{
	return shape(env, layer, key, sub, points, 0);
}

JNIEXPORT jfloat J(XDEAddMultiPolygon)(E, jstring layer, jstring key, jstring sub, jdoubleArray points, jfloat width,
		jint fr, jint fg, jint fb, jint fa, jint lr, jint lg, jint lb, jint la, jshort flag, jboolean outline)
{
	return shape(env, layer, key, sub, points, 1);
}

JNIEXPORT jboolean J(XDEDeleteObject)(E, jstring layer, jstring key)	/* true when it existed */
{
	char *l = jstr(env, layer), *k = jstr(env, key);
	int n;
	LOCK; n = delObjs(l, k); UNLOCK;
	free(l); free(k);
	return n > 0;
}
