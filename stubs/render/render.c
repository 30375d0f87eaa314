/*
 * Stand-in for the project's native renderer `render` (librender.so, loaded by
 * com.norbenex.camera.render.StillImageChain and VideoPreviewChain). The real library is not
 * rebuilt here; this small JNI library takes its place for runs and tests.
 *
 * Preview half (VideoPreviewChain): a handle that keeps an input texture id (a positive number,
 * no GL object) and the sizes it is given; nativeDraw draws nothing.
 *
 * Still half (StillImageChain): nativeDraw reads desc.data, an ImageData whose ByteBuffer
 * (direct or heap, from its position) holds width x height ARGB_8888 bitmap pixels, 4 bytes a
 * pixel, rows packed, as Bitmap.copyPixelsToBuffer writes them into the native-order buffer of
 * camera.support.toImageData (R,G,B,A bytes on a device). It turns the picture clockwise by
 * desc.rotation (90/180/270; other values count as 0), flips it left-right when desc.mirror,
 * and hands it back to Java: Bitmap.createBitmap(ARGB_8888) + copyPixelsFromBuffer from a
 * native-order buffer (so the bytes are only moved, never reinterpreted), then
 * Bitmap.createScaledBitmap to desc.targetSize (its sides swapped when it is landscape and the
 * turned picture portrait, or the other way round). The JPEG is written with Bitmap.compress at
 * saveOptions.quality into saveOptions.saveDir (made when missing) as IMG_<millis>_<n>.jpg and,
 * when desc.saveOrigin, also as IMG_<millis>_<n>_origin.jpg.
 * Not done: watermarks and the official logo are not composited (so the original is the same
 * picture), cropSize is not applied, metadata is not written (CameraPlugin writes the EXIF).
 * Returns new DrawImageResult(imagePath, originalImagePath), "" for an original not asked for;
 * null on failure, with any pending Java exception cleared.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/time.h>

#define PKG "com/norbenex/camera/render/"

/* ---------------------------------------------------------------- preview */

typedef struct {
    int tex_id;
    int initialized;
    int surface_w, surface_h;
    int raw_w, raw_h, crop_w, crop_h;
} PreviewChain;

static int next_tex_id = 1;

static void read_size(JNIEnv *env, jobject size, int *w, int *h)
{
    jclass cls;
    if (size == NULL) return;
    cls = (*env)->GetObjectClass(env, size);
    *w = (*env)->CallIntMethod(env, size, (*env)->GetMethodID(env, cls, "getWidth", "()I"));
    if (!(*env)->ExceptionCheck(env))
        *h = (*env)->CallIntMethod(env, size, (*env)->GetMethodID(env, cls, "getHeight", "()I"));
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    (*env)->DeleteLocalRef(env, cls);
}

JNIEXPORT jlong JNICALL
Java_com_norbenex_camera_render_VideoPreviewChain_nativeCreate(JNIEnv *env, jobject self)
{
    PreviewChain *c = calloc(1, sizeof *c);
    if (c == NULL) return 0;
    c->tex_id = __sync_fetch_and_add(&next_tex_id, 1);
    return (jlong)(intptr_t)c;
}

JNIEXPORT void JNICALL
Java_com_norbenex_camera_render_VideoPreviewChain_nativeInit(JNIEnv *env, jobject self, jlong h)
{
    if (h) ((PreviewChain *)(intptr_t)h)->initialized = 1;
}

JNIEXPORT jint JNICALL
Java_com_norbenex_camera_render_VideoPreviewChain_nativeGetInputTexId(JNIEnv *env, jobject self,
                                                                     jlong h)
{
    return h ? ((PreviewChain *)(intptr_t)h)->tex_id : -1;
}

JNIEXPORT void JNICALL
Java_com_norbenex_camera_render_VideoPreviewChain_nativeSetSurfaceSize(JNIEnv *env, jobject self,
                                                                      jlong h, jobject size)
{
    PreviewChain *c = (PreviewChain *)(intptr_t)h;
    if (c) read_size(env, size, &c->surface_w, &c->surface_h);
}

JNIEXPORT void JNICALL
Java_com_norbenex_camera_render_VideoPreviewChain_nativeSetPreviewSize(JNIEnv *env, jobject self,
                                                                      jlong h, jobject raw,
                                                                      jobject crop)
{
    PreviewChain *c = (PreviewChain *)(intptr_t)h;
    if (c == NULL) return;
    read_size(env, raw, &c->raw_w, &c->raw_h);
    read_size(env, crop, &c->crop_w, &c->crop_h);
}

JNIEXPORT void JNICALL
Java_com_norbenex_camera_render_VideoPreviewChain_nativeDraw(JNIEnv *env, jobject self, jlong h,
                                                            jobject texMatrix)
{
    /* No GL: nothing is drawn. */
}

JNIEXPORT void JNICALL
Java_com_norbenex_camera_render_VideoPreviewChain_nativeRelease(JNIEnv *env, jobject self, jlong h)
{
    free((void *)(intptr_t)h);
}

/* ------------------------------------------------------------------ still */

typedef struct {
    int initialized;
} StillChain;

static int file_counter = 0;

JNIEXPORT jlong JNICALL
Java_com_norbenex_camera_render_StillImageChain_nativeCreate(JNIEnv *env, jobject self)
{
    return (jlong)(intptr_t)calloc(1, sizeof(StillChain));
}

JNIEXPORT void JNICALL
Java_com_norbenex_camera_render_StillImageChain_nativeInit(JNIEnv *env, jobject self, jlong h)
{
    if (h) ((StillChain *)(intptr_t)h)->initialized = 1;
}

JNIEXPORT void JNICALL
Java_com_norbenex_camera_render_StillImageChain_nativeRelease(JNIEnv *env, jobject self, jlong h)
{
    free((void *)(intptr_t)h);
}

#define CHECK(cond) do { if ((*env)->ExceptionCheck(env) || !(cond)) goto fail; } while (0)

static jobject get_field(JNIEnv *env, jobject obj, const char *name, const char *sig)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID f = (*env)->GetFieldID(env, cls, name, sig);
    (*env)->DeleteLocalRef(env, cls);
    return f ? (*env)->GetObjectField(env, obj, f) : NULL;
}

static jint get_int(JNIEnv *env, jobject obj, const char *name)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID f = (*env)->GetFieldID(env, cls, name, "I");
    (*env)->DeleteLocalRef(env, cls);
    return f ? (*env)->GetIntField(env, obj, f) : 0;
}

static jboolean get_bool(JNIEnv *env, jobject obj, const char *name)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    jfieldID f = (*env)->GetFieldID(env, cls, name, "Z");
    (*env)->DeleteLocalRef(env, cls);
    return f ? (*env)->GetBooleanField(env, obj, f) : JNI_FALSE;
}

static jint call_int(JNIEnv *env, jobject obj, const char *name)
{
    jclass cls = (*env)->GetObjectClass(env, obj);
    jmethodID m = (*env)->GetMethodID(env, cls, name, "()I");
    (*env)->DeleteLocalRef(env, cls);
    return m ? (*env)->CallIntMethod(env, obj, m) : 0;
}

/* Copies the need bytes from the buffer's position into a new malloc'd block (NULL on failure). */
static unsigned char *read_pixels(JNIEnv *env, jobject buf, jlong need)
{
    unsigned char *out = NULL;
    jint pos, limit;
    unsigned char *addr;
    jclass cls;
    jmethodID m;
    jboolean has_array;

    pos = call_int(env, buf, "position");
    CHECK(1);
    limit = call_int(env, buf, "limit");
    CHECK(pos >= 0 && (jlong)limit - pos >= need);
    CHECK((out = malloc((size_t)need)) != NULL);
    addr = (*env)->GetDirectBufferAddress(env, buf);
    if (addr != NULL) {
        memcpy(out, addr + pos, (size_t)need);
        return out;
    }
    /* A heap buffer: its backing array, from arrayOffset() + position(). */
    cls = (*env)->GetObjectClass(env, buf);
    m = (*env)->GetMethodID(env, cls, "hasArray", "()Z");
    CHECK(m);
    has_array = (*env)->CallBooleanMethod(env, buf, m);
    CHECK(has_array);
    {
        jbyteArray arr;
        jint off = call_int(env, buf, "arrayOffset");
        CHECK(1);
        m = (*env)->GetMethodID(env, cls, "array", "()[B");
        CHECK(m);
        arr = (*env)->CallObjectMethod(env, buf, m);
        CHECK(arr != NULL);
        (*env)->GetByteArrayRegion(env, arr, off + pos, (jsize)need, (jbyte *)out);
        CHECK(1);
    }
    return out;
fail:
    free(out);
    return NULL;
}

/* Writes bitmap as a JPEG to path; returns 1 on success. */
static int write_jpeg(JNIEnv *env, jobject bitmap, const char *path, jint quality)
{
    jclass fos_cls, fmt_cls, bmp_cls;
    jobject fos = NULL, fmt, jpath;
    jboolean ok = JNI_FALSE;

    fos_cls = (*env)->FindClass(env, "java/io/FileOutputStream");
    CHECK(fos_cls);
    jpath = (*env)->NewStringUTF(env, path);
    CHECK(jpath);
    fos = (*env)->NewObject(env, fos_cls,
                            (*env)->GetMethodID(env, fos_cls, "<init>", "(Ljava/lang/String;)V"),
                            jpath);
    CHECK(fos);
    fmt_cls = (*env)->FindClass(env, "android/graphics/Bitmap$CompressFormat");
    CHECK(fmt_cls);
    fmt = (*env)->GetStaticObjectField(env, fmt_cls,
        (*env)->GetStaticFieldID(env, fmt_cls, "JPEG", "Landroid/graphics/Bitmap$CompressFormat;"));
    CHECK(fmt);
    bmp_cls = (*env)->FindClass(env, "android/graphics/Bitmap");
    CHECK(bmp_cls);
    ok = (*env)->CallBooleanMethod(env, bitmap,
        (*env)->GetMethodID(env, bmp_cls, "compress",
                            "(Landroid/graphics/Bitmap$CompressFormat;ILjava/io/OutputStream;)Z"),
        fmt, quality, fos);
    CHECK(1);
fail:
    if (fos != NULL) {
        /* Close even after a failed compress; keep the first exception out of the way. */
        jthrowable pending = (*env)->ExceptionOccurred(env);
        if (pending) (*env)->ExceptionClear(env);
        (*env)->CallVoidMethod(env, fos, (*env)->GetMethodID(env, fos_cls, "close", "()V"));
        if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); ok = JNI_FALSE; }
        if (pending) (*env)->Throw(env, pending);
    }
    if ((*env)->ExceptionCheck(env)) ok = JNI_FALSE;
    if (!ok && fos != NULL) remove(path);
    return ok == JNI_TRUE;
}

JNIEXPORT jobject JNICALL
Java_com_norbenex_camera_render_StillImageChain_nativeDraw(JNIEnv *env, jobject self, jlong h,
                                                          jobject desc, jobject options)
{
    jobject result = NULL;
    unsigned char *src = NULL, *dst = NULL;
    jobject image, buf, target, dir_str, bitmap, bb, cfg;
    jclass bmp_cls, cfg_cls, file_cls, res_cls;
    jmethodID m;
    jint sw, sh, dw, dh, tw = 0, th = 0, rot, quality, x, y;
    jboolean mirror, save_origin;
    const char *dir;
    char path[4096], origin_path[4096];
    struct timeval tv;
    long long millis;
    int n;

    if (h == 0 || desc == NULL || options == NULL) return NULL;
    if ((*env)->PushLocalFrame(env, 256) != 0) { (*env)->ExceptionClear(env); return NULL; }

    /* The description and the options. */
    image = get_field(env, desc, "data", "L" PKG "ImageData;");
    CHECK(image);
    sw = get_int(env, image, "width");
    CHECK(1);
    sh = get_int(env, image, "height");
    CHECK(1);
    buf = get_field(env, image, "data", "Ljava/nio/ByteBuffer;");
    CHECK(buf && sw > 0 && sh > 0);
    target = get_field(env, desc, "targetSize", "Landroid/util/Size;");
    CHECK(1);
    if (target) read_size(env, target, &tw, &th);
    rot = get_int(env, desc, "rotation");
    CHECK(1);
    mirror = get_bool(env, desc, "mirror");
    CHECK(1);
    save_origin = get_bool(env, desc, "saveOrigin");
    CHECK(1);
    dir_str = get_field(env, options, "saveDir", "Ljava/lang/String;");
    CHECK(dir_str);
    quality = get_int(env, options, "quality");
    CHECK(1);
    if (quality < 0) quality = 0;
    if (quality > 100) quality = 100;

    /* Pixels: RGBA_8888, turned clockwise by rot, then flipped left-right when mirror. */
    src = read_pixels(env, buf, (jlong)sw * sh * 4);
    CHECK(src);
    rot = ((rot % 360) + 360) % 360;
    if (rot != 90 && rot != 180 && rot != 270) rot = 0;
    dw = (rot == 90 || rot == 270) ? sh : sw;
    dh = (rot == 90 || rot == 270) ? sw : sh;
    dst = malloc((size_t)dw * dh * 4);
    CHECK(dst);
    for (y = 0; y < dh; y++) {
        for (x = 0; x < dw; x++) {
            int dx = mirror ? dw - 1 - x : x, sx, sy;
            switch (rot) {
            case 90:  sx = y;          sy = sh - 1 - dx; break;
            case 180: sx = sw - 1 - dx; sy = sh - 1 - y; break;
            case 270: sx = sw - 1 - y; sy = dx;          break;
            default:  sx = dx;         sy = y;           break;
            }
            memcpy(dst + ((size_t)y * dw + x) * 4, src + ((size_t)sy * sw + sx) * 4, 4);
        }
    }

    /* Back to Java as a Bitmap. */
    bmp_cls = (*env)->FindClass(env, "android/graphics/Bitmap");
    CHECK(bmp_cls);
    cfg_cls = (*env)->FindClass(env, "android/graphics/Bitmap$Config");
    CHECK(cfg_cls);
    cfg = (*env)->GetStaticObjectField(env, cfg_cls,
        (*env)->GetStaticFieldID(env, cfg_cls, "ARGB_8888", "Landroid/graphics/Bitmap$Config;"));
    CHECK(cfg);
    bitmap = (*env)->CallStaticObjectMethod(env, bmp_cls,
        (*env)->GetStaticMethodID(env, bmp_cls, "createBitmap",
                                  "(IILandroid/graphics/Bitmap$Config;)Landroid/graphics/Bitmap;"),
        dw, dh, cfg);
    CHECK(bitmap);
    bb = (*env)->NewDirectByteBuffer(env, dst, (jlong)dw * dh * 4);
    CHECK(bb);
    {
        /* Native byte order, as toImageData's buffer: copyPixelsFromBuffer then undoes what
         * copyPixelsToBuffer did, whichever of Robolectric's graphics modes runs. */
        jclass bo_cls = (*env)->FindClass(env, "java/nio/ByteOrder");
        jclass bb_cls = (*env)->FindClass(env, "java/nio/ByteBuffer");
        jobject order;
        CHECK(bo_cls && bb_cls);
        order = (*env)->CallStaticObjectMethod(env, bo_cls,
            (*env)->GetStaticMethodID(env, bo_cls, "nativeOrder", "()Ljava/nio/ByteOrder;"));
        CHECK(order);
        (*env)->CallObjectMethod(env, bb,
            (*env)->GetMethodID(env, bb_cls, "order", "(Ljava/nio/ByteOrder;)Ljava/nio/ByteBuffer;"),
            order);
        CHECK(1);
    }
    (*env)->CallVoidMethod(env, bitmap,
        (*env)->GetMethodID(env, bmp_cls, "copyPixelsFromBuffer", "(Ljava/nio/Buffer;)V"), bb);
    CHECK(1);

    /* Scaled to the target, its sides taken in the turned image's orientation. */
    if (tw > 0 && th > 0) {
        if ((tw > th && dw < dh) || (tw < th && dw > dh)) { jint t = tw; tw = th; th = t; }
        if (tw != dw || th != dh) {
            jobject scaled = (*env)->CallStaticObjectMethod(env, bmp_cls,
                (*env)->GetStaticMethodID(env, bmp_cls, "createScaledBitmap",
                    "(Landroid/graphics/Bitmap;IIZ)Landroid/graphics/Bitmap;"),
                bitmap, tw, th, JNI_TRUE);
            CHECK(scaled);
            bitmap = scaled;
        }
    }

    /* File names: IMG_<millis>_<n>.jpg and IMG_<millis>_<n>_origin.jpg in the save folder. */
    file_cls = (*env)->FindClass(env, "java/io/File");
    CHECK(file_cls);
    {
        jobject f = (*env)->NewObject(env, file_cls,
            (*env)->GetMethodID(env, file_cls, "<init>", "(Ljava/lang/String;)V"), dir_str);
        CHECK(f);
        (*env)->CallBooleanMethod(env, f, (*env)->GetMethodID(env, file_cls, "mkdirs", "()Z"));
        CHECK(1);
    }
    gettimeofday(&tv, NULL);
    millis = (long long)tv.tv_sec * 1000 + tv.tv_usec / 1000;
    n = __sync_fetch_and_add(&file_counter, 1);
    dir = (*env)->GetStringUTFChars(env, dir_str, NULL);
    CHECK(dir);
    snprintf(path, sizeof path, "%s/IMG_%lld_%d.jpg", dir, millis, n);
    snprintf(origin_path, sizeof origin_path, "%s/IMG_%lld_%d_origin.jpg", dir, millis, n);
    (*env)->ReleaseStringUTFChars(env, dir_str, dir);

    CHECK(write_jpeg(env, bitmap, path, quality));
    if (save_origin) {
        if (!write_jpeg(env, bitmap, origin_path, quality)) { remove(path); goto fail; }
    } else {
        origin_path[0] = '\0';
    }

    res_cls = (*env)->FindClass(env, PKG "DrawImageResult");
    CHECK(res_cls);
    m = (*env)->GetMethodID(env, res_cls, "<init>", "(Ljava/lang/String;Ljava/lang/String;)V");
    CHECK(m);
    result = (*env)->NewObject(env, res_cls, m, (*env)->NewStringUTF(env, path),
                               (*env)->NewStringUTF(env, origin_path));
    CHECK(result);
    (*env)->CallVoidMethod(env, bitmap, (*env)->GetMethodID(env, bmp_cls, "recycle", "()V"));
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    goto done;

fail:
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    result = NULL;
done:
    free(src);
    free(dst);
    return (*env)->PopLocalFrame(env, result);
}
