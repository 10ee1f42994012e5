/*
 * Two untyped slots, first and second, whose meaning is set by the constructor or init call used;
 * each method casts them to the types its role needs. As an elliptic-curve signer and verifier,
 * init stores the key in first and, when signing, a SecureRandom in second, which a, i and
 * getOrder then read. As a response converter, first holds a Gson instance and second a
 * TypeAdapter. As a key deriver, first names a digest algorithm and second carries a ProviderSpec.
 * Other constructors pair two counters, two int arrays, or a scheduled task with its future.
 */
package inappmessaging;

import arrayutil.CollectionsKt;

import bignum.BigNums;

import checks.Checks;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import ecmath.CombMultiplier;
import ecmath.CurveAlgorithms;
import ecmath.CurveConstants;
import ecmath.CurvePoint;
import ecmath.PointMultiplier;

import httpclient.CharsetReader;
import httpclient.ErrorBody;

import intcodec.IntBytes;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.spec.SecretKeySpec;

import jca.ProviderSpec;

import kdf.KdfException;

import keyparams.EcDomain;
import keyparams.EcKeyParams;
import keyparams.EcPrivateKeyParams;
import keyparams.EcPublicKeyParams;
import keyparams.KeyMaterial;
import keyparams.RandomizedParams;

import lazyutil.LazyFactory;

import numeric.OverflowException;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoServicesRegistrar;
import org.bouncycastle.crypto.c0_2;
import org.bouncycastle.crypto.m_2;

import rest.ResponseConverter;

import scheduling.ScheduledTask;

import support.BackoffPolicy;

import unnamed.StringUtils;

public final class ObjectHolder implements ObjectConstructor, c0_2, m_2, ResponseConverter {
    public Object first;
    public Object second;

    public ObjectHolder(int i) {
        // Argument 9 selects two ten-element int arrays; any other value selects the pair of
        // AtomicLong counters that reset expects.
        if (i != 9) {
            this.first = new AtomicLong();
            this.second = new AtomicLong();
            return;
        }
        this.first = new int[10];
        this.second = new int[10];
    }

    public ObjectHolder(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public ObjectHolder(c0_2 inner) {
        this.first = inner;
    }

    public ObjectHolder(ScheduledTask task, ScheduledFuture scheduledFuture) {
        this.first = task;
        Checks.checkNotNull(scheduledFuture, "future");
        this.second = scheduledFuture;
    }

    public ObjectHolder() {
    }

    // Signs the byte-reversed message with a fresh random nonce.
    @Override
    public final BigInteger[] a(byte[] bArr) {
        // Bytes are reversed before being read as an unsigned big-endian integer, so bArr[0]
        // becomes the least significant byte; e.g. {0x01, 0x02} gives 0x0201 = 513.
        byte[] reversed = CollectionsKt.reversed(bArr);
        BigInteger bigInteger = new BigInteger(1, reversed);
        // Needs a prior init(true, ...) so that first holds the private key and second the
        // SecureRandom; otherwise these casts fail.
        EcKeyParams key = (EcKeyParams) this.first;
        EcDomain domain = key.domain;
        BigInteger bigInteger2 = domain.order;
        BigInteger bigInteger3 = ((EcPrivateKeyParams) key).secret;
        PointMultiplier multiplier = new CombMultiplier(0);
        while (true) {
            // Each pass draws a fresh nonce of the order's bit length and retries whenever the
            // nonce, r or s is zero, so none of them is ever zero on return.
            BigInteger d = BigNums.randomBits(bigInteger2.bitLength(), (SecureRandom) this.second);
            BigInteger bigInteger4 = CurveConstants.ZERO;
            if (!d.equals(bigInteger4)) {
                CurvePoint point = multiplier.multiply(domain.generator, d).normalize();
                point.checkNormalized();
                BigInteger bigInteger5 = point.xCoord.toBigInteger().mod(bigInteger2);
                if (!bigInteger5.equals(bigInteger4)) {
                    // s = (nonce·e + secret·r) mod n, where e is the reversed-byte message value;
                    // the result array holds r then s.
                    BigInteger mod = d.multiply(bigInteger).add(bigInteger3.multiply(bigInteger5)).mod(bigInteger2);
                    if (!mod.equals(bigInteger4)) {
                        return new BigInteger[]{bigInteger5, mod};
                    }
                }
            }
        }
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        ErrorBody errorBody = (ErrorBody) obj;
        Gson gson = (Gson) this.first;
        CharsetReader reader = errorBody.reader;
        // The reader is built once and cached on errorBody, so later reads of the same body reuse
        // it.
        if (reader == null) {
            reader = new CharsetReader(errorBody.source(), com.bumptech.glide.f_2.t(errorBody.contentType()));
            errorBody.reader = reader;
        }
        JsonReader jsonReader = new JsonReader(reader);
        jsonReader.setLenient(gson.lenient);
        try {
            Object result = ((TypeAdapter) this.second).read(jsonReader);
            // Tokens left after the parsed value are rejected, so a body holding two JSON values
            // fails rather than silently dropping the second.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on success and on every exception, including the
            // not-fully-consumed error.
            errorBody.close();
        }
    }

    /**
     * Marks the task cancelled before cancelling its future with false, so a run already started
     * is not interrupted.
     */
    public final void cancel() {
        ((ScheduledTask) this.first).cancelled = true;
        ((ScheduledFuture) this.second).cancel(false);
    }

    @Override
    public final void d(KeyMaterial keyMaterial, byte[] bArr) {
        StringUtils.checkNotNull(keyMaterial);
        StringUtils.checkNotNull(this.second);
        throw null;
    }

    public final SecretKeySpec deriveKey(SecretKeySpec secretKeySpec, byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4, byte[] bArr5) throws KdfException {
        // The five byte arrays are joined into one info block, which each round hashes after the
        // counter and the secret.
        byte[] info = LazyFactory.concat(new byte[][]{bArr, bArr2, bArr3, bArr4, bArr5});
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Provider provider = ((ProviderSpec) this.second).provider;
        int i = 1;
        MessageDigest messageDigest;
        try {
            if (provider == null) {
                messageDigest = MessageDigest.getInstance((String) this.first);
            } else {
                messageDigest = MessageDigest.getInstance((String) this.first, provider);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new KdfException("Couldn't get message digest for KDF: " + e.getMessage(), e);
        }
        while (true) {
            long digestBits = messageDigest.getDigestLength() * 8L;
            int digestLength = (int) digestBits;
            if (digestLength != digestBits) {
                throw new OverflowException("Integer overflow");
            }
            // Rounds run from counter 1 to ceil(256 / digest bits): SHA-256 gives (256 + 255) /
            // 256 = 1 round of 32 bytes, and SHA-1 gives (160 + 255) / 160 = 2 rounds of 20 bytes.
            if (i > (digestLength + 255) / digestLength) {
                break;
            }
            // digest() resets the MessageDigest, so each round starts fresh from its own counter
            // value.
            messageDigest.update(IntBytes.toBytes(i));
            messageDigest.update(secretKeySpec.getEncoded());
            if (info != null) {
                messageDigest.update(info);
            }
            try {
                byteArrayOutputStream.write(messageDigest.digest());
                i++;
            } catch (IOException e2) {
                throw new KdfException(BackoffPolicy.appendMessage(e2, new StringBuilder("Couldn't write derived key: ")), e2);
            }
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Longer output is cut to the first 32 bytes to form a 256-bit AES key; e.g. the 40 bytes
        // from two SHA-1 rounds keep bytes 0 to 31.
        if (byteArray.length == 32) {
            return new SecretKeySpec(byteArray, "AES");
        }
        return new SecretKeySpec(LazyFactory.copyRange(0, 32, byteArray), "AES");
    }

    /**
     * Zeroes both counters; valid only for instances built with an int other than 9.
     */
    public final void reset() {
        ((AtomicLong) this.first).set(0);
        ((AtomicLong) this.second).set(0);
    }

    @Override
    public final BigInteger getOrder() {
        return ((EcKeyParams) this.first).domain.order;
    }

    @Override
    public final boolean i(BigInteger bigInteger, BigInteger bigInteger2, byte[] bArr) {
        byte[] reversed = CollectionsKt.reversed(bArr);
        BigInteger bigInteger3 = new BigInteger(1, reversed);
        BigInteger bigInteger4 = ((EcKeyParams) this.first).domain.order;
        BigInteger bigInteger5 = CurveConstants.ONE;
        // r and s must each lie in [1, n − 1]; anything outside is rejected before any curve
        // arithmetic.
        if (bigInteger.compareTo(bigInteger5) < 0 || bigInteger.compareTo(bigInteger4) >= 0 || bigInteger2.compareTo(bigInteger5) < 0 || bigInteger2.compareTo(bigInteger4) >= 0) {
            return false;
        }
        // inv comes from modInverse of the order and the reversed-byte message value; then z1 =
        // s·inv and z2 = (n − r)·inv, both mod n.
        BigInteger inverse = BigNums.modInverse(bigInteger4, bigInteger3);
        BigInteger mod = bigInteger2.multiply(inverse).mod(bigInteger4);
        BigInteger mod2 = bigInteger4.subtract(bigInteger).multiply(inverse).mod(bigInteger4);
        EcKeyParams key = (EcKeyParams) this.first;
        // Combines z1 times the generator with z2 times the public point; needs init(false, ...)
        // so that first holds public key params.
        CurvePoint p = CurveAlgorithms.sumOfTwoMultiplies(key.domain.generator, mod, ((EcPublicKeyParams) key).point, mod2).normalize();
        if (p.isInfinity()) {
            return false;
        }
        p.checkNormalized();
        // A point at infinity fails above; otherwise the signature is accepted only when this
        // x-coordinate mod n equals r.
        return p.xCoord.toBigInteger().mod(bigInteger4).equals(bigInteger);
    }

    @Override
    public final void init(CipherParameters params) {
        StringUtils.checkNotNull(params);
        this.second = null;
    }

    @Override
    public final int j() {
        return ((c0_2) this.first).j() * 2;
    }

    @Override
    public final Object construct() {
        // Never builds an object: every call throws JsonIOException carrying the message stored in
        // first.
        throw new JsonIOException((String) this.first);
    }

    @Override
    public final void init(boolean forSigning, CipherParameters params) {
        EcKeyParams key;
        // Signing takes the random source from RandomizedParams when given, else from
        // CryptoServicesRegistrar; verifying leaves second as it was.
        if (forSigning) {
            if (params instanceof RandomizedParams) {
                RandomizedParams randomized = (RandomizedParams) params;
                this.second = randomized.random;
                key = (EcPrivateKeyParams) randomized.params;
            } else {
                this.second = CryptoServicesRegistrar.getSecureRandom();
                key = (EcPrivateKeyParams) params;
            }
        } else {
            key = (EcPublicKeyParams) params;
        }
        this.first = key;
    }
}
