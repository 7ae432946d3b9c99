/* Stand-in for the unserved native library IncrementalUpdates (libIncrementalUpdates.so): applies a
 * bsdiff patch for com.dg.mobile.framework.ApplyPatch.applyPatch(oldFile, patchFile, newFile).
 * Patch layout: 32-byte header "BSDIFF40", control block length, diff block length, new size
 * (8-byte sign-magnitude little-endian numbers); then three bzip2 blocks: control triples
 * (add length, copy length, old seek), diff bytes added to the old file, extra bytes copied as is.
 * Returns 0 on success, 1 when a file cannot be read or written, 2 for a malformed patch. */
#include <jni.h>
#include <bzlib.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static long long read_num(const unsigned char *b) {
    long long v = 0;
    for (int i = 7; i >= 0; i--) {
        v = (v << 8) | (i == 7 ? (b[i] & 0x7f) : b[i]);
    }
    return (b[7] & 0x80) ? -v : v;
}

static unsigned char *read_file(const char *path, long long *size) {
    FILE *f = fopen(path, "rb");
    if (f == NULL) {
        return NULL;
    }
    fseek(f, 0, SEEK_END);
    long len = ftell(f);
    fseek(f, 0, SEEK_SET);
    unsigned char *buf = malloc(len > 0 ? len : 1);
    if (buf != NULL && len > 0 && fread(buf, 1, len, f) != (size_t) len) {
        free(buf);
        buf = NULL;
    }
    fclose(f);
    *size = len;
    return buf;
}

/* Fills dst with exactly len decompressed bytes of one block; 0 on success. */
static int bz_read(bz_stream *s, unsigned char *dst, long long len) {
    while (len > 0) {
        unsigned int chunk = len > 0x40000000 ? 0x40000000 : (unsigned int) len;
        s->next_out = (char *) dst;
        s->avail_out = chunk;
        while (s->avail_out > 0) {
            int r = BZ2_bzDecompress(s);
            if (r == BZ_STREAM_END && s->avail_out > 0) {
                return -1;
            }
            if (r != BZ_OK && r != BZ_STREAM_END) {
                return -1;
            }
        }
        dst += chunk;
        len -= chunk;
    }
    return 0;
}

static int open_block(bz_stream *s, unsigned char *data, long long len) {
    memset(s, 0, sizeof(*s));
    if (BZ2_bzDecompressInit(s, 0, 0) != BZ_OK) {
        return -1;
    }
    s->next_in = (char *) data;
    s->avail_in = (unsigned int) len;
    return 0;
}

static int bspatch(const char *oldPath, const char *patchPath, const char *newPath) {
    long long oldSize, patchSize;
    unsigned char *old = read_file(oldPath, &oldSize);
    unsigned char *patch = old == NULL ? NULL : read_file(patchPath, &patchSize);
    if (patch == NULL) {
        free(old);
        return 1;
    }
    int ret = 2;
    unsigned char *out = NULL;
    bz_stream ctrl, diff, extra;
    int opened = 0;
    if (patchSize < 32 || memcmp(patch, "BSDIFF40", 8) != 0) {
        goto done;
    }
    long long ctrlLen = read_num(patch + 8), diffLen = read_num(patch + 16), newSize = read_num(patch + 24);
    if (ctrlLen < 0 || diffLen < 0 || newSize < 0 || 32 + ctrlLen + diffLen > patchSize) {
        goto done;
    }
    out = malloc(newSize > 0 ? newSize : 1);
    if (out == NULL) {
        goto done;
    }
    if (open_block(&ctrl, patch + 32, ctrlLen) != 0) {
        goto done;
    }
    opened = 1;
    if (open_block(&diff, patch + 32 + ctrlLen, diffLen) != 0) {
        goto done;
    }
    opened = 2;
    if (open_block(&extra, patch + 32 + ctrlLen + diffLen, patchSize - 32 - ctrlLen - diffLen) != 0) {
        goto done;
    }
    opened = 3;
    long long newPos = 0, oldPos = 0;
    while (newPos < newSize) {
        unsigned char buf[24];
        if (bz_read(&ctrl, buf, 24) != 0) {
            goto done;
        }
        long long add = read_num(buf), copy = read_num(buf + 8), seek = read_num(buf + 16);
        if (add < 0 || copy < 0 || newPos + add > newSize || bz_read(&diff, out + newPos, add) != 0) {
            goto done;
        }
        for (long long i = 0; i < add; i++) {
            if (oldPos + i >= 0 && oldPos + i < oldSize) {
                out[newPos + i] += old[oldPos + i];
            }
        }
        newPos += add;
        oldPos += add;
        if (newPos + copy > newSize || bz_read(&extra, out + newPos, copy) != 0) {
            goto done;
        }
        newPos += copy;
        oldPos += seek;
    }
    FILE *f = fopen(newPath, "wb");
    ret = 1;
    if (f != NULL) {
        if (fwrite(out, 1, newSize, f) == (size_t) newSize && fclose(f) == 0) {
            ret = 0;
        } else {
            remove(newPath);
        }
    }
done:
    if (opened > 0) BZ2_bzDecompressEnd(&ctrl);
    if (opened > 1) BZ2_bzDecompressEnd(&diff);
    if (opened > 2) BZ2_bzDecompressEnd(&extra);
    free(out);
    free(patch);
    free(old);
    return ret;
}

JNIEXPORT jint JNICALL Java_com_dg_mobile_framework_ApplyPatch_applyPatch(JNIEnv *env, jclass cls,
        jstring oldPath, jstring patchPath, jstring newPath) {
    if (oldPath == NULL || patchPath == NULL || newPath == NULL) {
        return 1;
    }
    const char *o = (*env)->GetStringUTFChars(env, oldPath, NULL);
    const char *p = (*env)->GetStringUTFChars(env, patchPath, NULL);
    const char *n = (*env)->GetStringUTFChars(env, newPath, NULL);
    int ret = bspatch(o, p, n);
    (*env)->ReleaseStringUTFChars(env, oldPath, o);
    (*env)->ReleaseStringUTFChars(env, patchPath, p);
    (*env)->ReleaseStringUTFChars(env, newPath, n);
    return ret;
}
