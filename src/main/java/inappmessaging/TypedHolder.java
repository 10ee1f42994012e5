/*
 * An int kind plus two Object slots, context and payload, reused by each constructor for a
 * different role, with each method casting them to what its role needs. Roles include building
 * ImageData from a URL and bitmap, dispatching an HTTP result to a ResponseCallback, keeping a
 * persisted installation as JSON in the app's files directory, holding a ciphertext with its tag,
 * a GHASH multiplication table, and a precompute callback that maps a curve point by an
 * endomorphism. Only kind 5 changes toString, and construct throws on every call.
 */
package inappmessaging;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.appcompat.widget.y3_2;
import androidx.recyclerview.widget.y2_2;

import appcore.HostApp;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import ecmath.CurvePoint;
import ecmath.PointMultiplier;
import ecmath.PrecomputeCallback;
import ecmath.PrecomputedData;

import endomorphism.EndoInfo;
import endomorphism.Endomorphism;
import endomorphism.GlvEndomorphism;

import httpclient.RawResponse;

import installations.PersistedInstallationEntry;
import installations.RegistrationStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;

import org.json.JSONException;
import org.json.JSONObject;

import packing.Integers;

import pointmap.ScalingMap;

import requestdata.RequestPart;

import rest.ApiResponse;
import rest.Errors;
import rest.HttpCall;
import rest.ResponseCallback;

import urls.RequestUrl;

import wrappers.PartHolder;

public final class TypedHolder implements ObjectConstructor, PrecomputeCallback {
    public int kind;
    public Object context;
    public Object payload;

    public TypedHolder() {
        this.kind = 4;
    }

    public TypedHolder(y2_2 call) {
        this.kind = 5;
        // The call's first value becomes the URL in payload and its second is wrapped in a
        // PartHolder in context; toString prints only the URL.
        this.payload = (RequestUrl) call.a;
        RequestPart part = (RequestPart) call.b;
        this.context = new PartHolder(part, 0);
    }

    public TypedHolder(y2_2 call, int variant) {
        this(call);
    }

    public TypedHolder(int kind) {
        this.kind = kind;
    }

    public TypedHolder(int kind2, Object o, Object context2) {
        this.kind = kind2;
        this.context = o;
        this.payload = context2;
    }

    public TypedHolder(Object context2) {
        this.kind = 6;
        this.payload = context2;
        this.context = Thread.currentThread();
    }

    public TypedHolder(Object context2, Object o, int kind2) {
        this.kind = kind2;
        this.payload = context2;
        this.context = o;
    }

    public TypedHolder(HostApp firebaseApp) {
        this.kind = 1;
        this.context = firebaseApp;
    }

    public TypedHolder(byte[] ciphertext, byte[] mac) {
        this.kind = 3;
        // A null ciphertext or tag throws IllegalArgumentException; their lengths are not checked.
        if (ciphertext == null) {
            throw new IllegalArgumentException("The cipher text must not be null");
        }
        this.payload = ciphertext;
        if (mac != null) {
            this.context = mac;
            return;
        }
        throw new IllegalArgumentException("The authentication tag must not be null");
    }

    public final ImageData toImageData() {
        // payload must be a non-empty URL string; context may be null, which gives ImageData
        // without a bitmap.
        if (!TextUtils.isEmpty((String) this.payload)) {
            return new ImageData((String) this.payload, (Bitmap) this.context);
        }
        throw new IllegalArgumentException("ImageData model must have an imageUrl");
    }

    public final void notifyFailure(Throwable e) {
        // An exception from onFailure is passed to Errors.throwIfFatal and then printed instead of
        // reaching the caller.
        try {
            ((ResponseCallback) this.payload).onFailure((HttpCall) this.context, e);
        } catch (Throwable t) {
            Errors.throwIfFatal(t);
            t.printStackTrace();
        }
    }

    public final File getPersistedInstallationFile() {
        // Double-checked lazy setup: the name is built once from the app's persistence key, and
        // later calls return the cached File without locking. Needs the kind-1 constructor so that
        // context holds the app.
        if (((File) this.payload) == null) {
            synchronized (this) {
                if (((File) this.payload) == null) {
                    HostApp firebaseApp = (HostApp) this.context;
                    firebaseApp.checkNotDeleted();
                    this.payload = new File(firebaseApp.applicationContext.getFilesDir(), "PersistedInstallation." + ((HostApp) this.context).getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.payload;
    }

    // Builds the 256-entry multiplication table for the hash key H.
    public final void initGhashTable(byte[] H) {
        int x = 2;
        int mulWt = 0;
        // The first call allocates 256 rows of two longs, one row per byte value; later calls
        // compare the new key with the copy kept in payload.
        if (((long[][]) this.context) == null) {
            this.context = (long[][]) Array.newInstance(long.class, 256, 2);
        } else {
            byte[] a = (byte[]) this.payload;
            int i = 0;
            for (int i2 = 0; i2 < 16; i2++) {
                i |= a[i2] ^ H[i2];
            }
            // Constant-time comparison: nothing to do when the key is unchanged.
            if (((byte) ((((i >>> 1) | (i & 1)) - 1) >> 31)) != 0) {
                return;
            }
        }
        // A private copy of H is kept so that a later call can detect an unchanged key even if the
        // caller reuses its array.
        this.payload = new byte[16];
        for (int i3 = 0; i3 < 16; i3++) {
            ((byte[]) this.payload)[i3] = H[i3];
        }
        byte[] h = (byte[]) this.payload;
        long[] tz = ((long[][]) this.context)[1];
        for (int i4 = 0; i4 < 2; i4++) {
            tz[i4] = (((long) Integers.readInt(mulWt, h)) << 32) | (((long) Integers.readInt(mulWt + 4, h)) & 4294967295L);
            mulWt += 8;
        }
        long[] tz2 = ((long[][]) this.context)[1];
        long j = tz2[0];
        long j2 = tz2[1];
        long j3 = j2 << 57;
        // Row 1 is shifted right by seven bits across both words, with the bits that fall off the
        // low word folded back into the high word.
        tz2[0] = (j3 >>> 7) ^ (((j3 ^ (j >>> 7)) ^ (j3 >>> 1)) ^ (j3 >>> 2));
        tz2[1] = (j << 57) | (j2 >>> 7);
        // Each even row x is row x/2 shifted left one bit, carrying its top bit into bit 0 and
        // XORing a fixed constant into the high word when that bit was set; odd row x + 1 is row x
        // XOR row 1. Rows 2 to 255 are filled, and row 0 stays zero.
        while (x < 256) {
            long[] vs0 = ((long[][]) this.context)[x >> 1];
            long[] vs1 = ((long[][]) this.context)[x];
            long sign = vs0[0] >> 63;
            vs1[0] = ((vs0[0] ^ (0xe100000000000000L & sign)) << 1) | (vs0[1] >>> 63);
            vs1[1] = (vs0[1] << 1) | (-sign);
            long[] tz1 = ((long[][]) this.context)[1];
            long[] vt = ((long[][]) this.context)[x + 1];
            vt[0] = vs1[0] ^ tz1[0];
            vt[1] = vs1[1] ^ tz1[1];
            x += 2;
        }
    }

    public final void writePersistedInstallation(PersistedInstallationEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.fid);
            // Status is stored as the enum ordinal and read back by index, so reordering
            // RegistrationStatus would change what saved files mean.
            json.put("Status", entry.registrationStatus.ordinal());
            json.put("AuthToken", entry.authToken);
            json.put("RefreshToken", entry.refreshToken);
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", entry.expiresInSecs);
            json.put("FisError", entry.fisError);
            HostApp firebaseApp = (HostApp) this.context;
            firebaseApp.checkNotDeleted();
            // The JSON is written to a temp file in the same directory and then renamed onto the
            // target, so the target is replaced by a complete file rather than written in place.
            File tmpFile = File.createTempFile("PersistedInstallation", "tmp", firebaseApp.applicationContext.getFilesDir());
            try (FileOutputStream out = new FileOutputStream(tmpFile)) {
                out.write(json.toString().getBytes("UTF-8"));
            }
            if (!tmpFile.renameTo(getPersistedInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
            // Write failures are ignored.
        }
    }

    public final void gcmMultiplyBlock(byte[] value) {
        // Needs initGhashTable first; value must hold at least 16 bytes and is overwritten with
        // the product. Byte 15 seeds the accumulator from its table row.
        long[] tz = ((long[][]) this.context)[value[15] & 255];
        long z0 = tz[0];
        long z1 = tz[1];
        // For each byte from 14 down to 0, the accumulator shifts right eight bits, the bits
        // shifted out of the low word are folded into the high word, and that byte's table row is
        // XORed in.
        for (int i = 14; i >= 0; i--) {
            long[] tm = ((long[][]) this.context)[value[i] & 255];
            long rem = z1 << 56;
            z1 = tm[1] ^ ((z1 >>> 8) | (z0 << 56));
            z0 = (((tm[0] ^ (z0 >>> 8)) ^ rem) ^ (rem >>> 1)) ^ ((rem >>> 2) ^ (rem >>> 7));
        }
        Integers.writeLong(value, 0, z0);
        Integers.writeLong(value, 8, z1);
    }

    public final void deliverResponse(RawResponse rawResponse) {
        ApiResponse response;
        try {
            // A parse failure goes to notifyFailure; an exception from onResponse is only printed,
            // so onFailure never follows onResponse.
            response = ((HttpCall) this.context).parseResponse(rawResponse);
        } catch (Throwable t) {
            Errors.throwIfFatal(t);
            notifyFailure(t);
            return;
        }
        try {
            ((ResponseCallback) this.payload).onResponse((HttpCall) this.context, response);
        } catch (Throwable t2) {
            Errors.throwIfFatal(t2);
            t2.printStackTrace();
        }
    }

    public final PersistedInstallationEntry readPersistedInstallation() {
        JSONObject json;
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        // Fid is null, so every string field missing from the JSON reads back as null.
        String Fid = null;
        try (FileInputStream file = new FileInputStream(getPersistedInstallationFile())) {
            while (true) {
                int read = file.read(buffer, 0, 16384);
                if (read < 0) {
                    // The file is read to its end in 16 KB chunks; a missing, unreadable or
                    // malformed file yields an empty object, so every field takes its default:
                    // null strings, status 0 and zero times.
                    json = new JSONObject(contents.toString());
                    break;
                }
                contents.write(buffer, 0, read);
            }
        } catch (IOException | JSONException e) {
            json = new JSONObject();
        }
        String Fid2 = json.optString("Fid", Fid);
        int registrationStatus = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", Fid);
        String refreshToken2 = json.optString("RefreshToken", Fid);
        long tokenCreationEpochInSecs = json.optLong("TokenCreationEpochInSecs", 0);
        long expiresInSecs = json.optLong("ExpiresInSecs", 0);
        String fisError = json.optString("FisError", Fid);
        // Reading the static field loads the entry class first.
        int marker = PersistedInstallationEntry.MARKER;
        y3_2 builder = new y3_2(10);
        builder.f = 0;
        builder.o(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0;
        builder.a = Fid2;
        // A stored status outside the enum's range makes this index throw
        // ArrayIndexOutOfBoundsException.
        builder.o(RegistrationStatus.values()[registrationStatus]);
        builder.c = authToken;
        builder.d = refreshToken2;
        builder.f = tokenCreationEpochInSecs;
        builder.e = expiresInSecs;
        builder.g = fisError;
        return builder.j();
    }

    @Override
    public final Object construct() {
        // Never builds an object: every call throws JsonIOException with the message held in
        // payload.
        throw new JsonIOException((String) this.payload);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                // Only kind 5 gets a custom form, e.g. Request{url=...}; every other kind uses
                // Object's default.
                return "Request{url=" + ((RequestUrl) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final PrecomputedData obtainAccessor(PrecomputedData holder) {
        EndoInfo accessor = holder instanceof EndoInfo ? (EndoInfo) holder : null;
        Endomorphism key = (Endomorphism) this.payload;
        // Existing data is reused only when it is EndoInfo for this same endomorphism instance,
        // compared by reference, and already holds a mapped point.
        if (accessor != null && accessor.endomorphism == key && accessor.mappedPoint != null) {
            return accessor;
        }
        ScalingMap pointMap = ((GlvEndomorphism) key).pointMap;
        // Otherwise the base point in context is mapped by the endomorphism's scaling map and
        // returned in a new EndoInfo; the holder passed in is left unchanged.
        CurvePoint parent = ((CurvePoint) this.context).mapBy((PointMultiplier) pointMap.scale);
        EndoInfo accessor2 = new EndoInfo();
        accessor2.endomorphism = (Endomorphism) this.payload;
        accessor2.mappedPoint = parent;
        return accessor2;
    }
}
