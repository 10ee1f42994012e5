/*
 * Streams JSON text into a StringWriter through a pooled 4096-char buffer, tracking nesting with a
 * current scope plus a stack of enclosing scopes. The begin methods write an opening bracket and
 * push the current scope; endScope writes the closing bracket and pops. writeValue handles
 * top-level values and array items, and writeField handles object members; both recurse, with
 * beforeValue inserting commas. Exactly one top-level value is allowed, and close requires it
 * before flushing, closing the output and returning the buffer to the pool.
 */
package json.writer;

import androidx.fragment.app.c0_2;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import errors.JsonGenerationException;
import helpers.BackoffPolicyHelper;
import json.JsonList;
import json.JsonMap;
import json.JsonValue;
import unnamed.StringUtils;

public class JsonWriter implements Flushable, Closeable {

    public final Writer out;

    public final BufferPool pool;

    /**
     * Taken from the pool's queue or freshly allocated, and handed back to the queue on close, so
     * the writer must not be used after closing.
     */
    public final char[] buffer;

    public WriterScope scope;

    /**
     * Each open container adds one entry holding the scope it was opened in, innermost on top.
     */
    public final ArrayDeque<WriterScope> scopeStack;

    /**
     * Count of pending chars in buffer, between 0 and buffer.length.
     */
    public int bufferLength;

    static {
        "-2147483648".toCharArray();
    }

    public JsonWriter(StringWriter out, BufferPool pool) {

        this.scope = new WriterScope(ScopeType.IN_NONE);
        this.scopeStack = new ArrayDeque();
        this.bufferLength = 0;
        this.out = out;
        this.pool = pool;

        ConcurrentLinkedQueue<char[]> bufferPool = null;
        Reference<ConcurrentLinkedQueue<char[]>> bufferPoolRef = pool.cacheRef;

        // The queue sits behind a weak reference, so the collector may drop it together with its
        // buffers. A fresh empty queue is then created and stored back into pool.
        if(bufferPoolRef == null || (bufferPool = bufferPoolRef.get()) == null) {
            bufferPool = new ConcurrentLinkedQueue<>();
            pool.cacheRef = new WeakReference<>(bufferPool);

        }

        // Reuses a returned buffer if there is one; an empty queue yields null and a new 4096-char
        // array is made.
        char[] buf = bufferPool.poll();
        if(buf == null) {
            buf = new char[4096];
        }

        this.buffer = buf;
    }

    public final void writeChar(char c) {

        // Flushes lazily, only when a char would not fit, so bufferLength never exceeds the array
        // length.
        if(bufferLength >= buffer.length) {
            flushBuffer();
        }

        buffer[bufferLength++] = c;
    }

    public void writeColon() {
        writeChar(':');
    }

    /**
     * Copies s from start up to end in chunks sized to the free space, flushing whenever the
     * buffer fills. With 4090 of 4096 slots used, 10 chars go as 6, a flush, then 4.
     */
    public final void writeChars(int start, int end, final String s) {

        for(int i = start; i < end;)  {

            int toRead = Math.min(buffer.length - bufferLength, end-i);

            s.getChars(i, i+toRead, buffer, bufferLength);
            i += toRead;
            bufferLength += toRead;

            if(bufferLength >= buffer.length) {
                flushBuffer();
            }
        }
    }

    /**
     * Writes the separating comma before every value except the first in a scope. IN_FIELD is
     * exempt because there the value follows a name and colon.
     */
    public void beforeValue() {

        if(!scope.empty && scope.type != ScopeType.IN_FIELD) {
            writeChar(',');
        }

        scope.empty = false;
    }

    /**
     * Closes the current array or object, writing ']' for IN_ARRAY and '}' otherwise. It then
     * restores the enclosing scope, and the one beyond it if that scope is IN_FIELD. At top level
     * nothing is open, so it throws.
     */
    public void endScope() {

        ScopeType scopeType = scope.type;

        if(scopeType == ScopeType.IN_NONE) {
            throw new JsonGenerationException("writeEnd() cannot be called in no context");
        }

        char endChar = scopeType == ScopeType.IN_ARRAY ? ']' : '}';
        writeChar(endChar);

        scope = scopeStack.pop();
        popFieldScope();
    }

    /**
     * Writes s in quotes, copying runs of plain chars in bulk and escaping quote, backslash and
     * every char below 32. An empty string gives just two quote marks.
     */
    public final void writeString(String s) {

        char c;

        writeChar('"');

        int start = 0;
        final int len = s.length();

        while (start < len) {
            c = s.charAt(start);
            int i = start;
            // Scans to the end of the current run of chars at or above 32, other than quote and
            // backslash; c is left on the char that stopped the scan.
            while (c >= 32 && c <= 1114111 && c != '"' && c != '\\') {
                i++;
                if (i >= len) break;
                c = s.charAt(i);
            }

            if (start < i) {
                writeChars(start, i, s);
                if (i == len) {
                    break;
                }
            }

            switch (c) {
                case '\b':
                    writeChar('\\');
                    writeChar('b');
                    break;
                case '\t':
                    writeChar('\\');
                    writeChar('t');
                    break;
                case '\n':
                    writeChar('\\');
                    writeChar('n');
                    break;
                case '\f':
                    writeChar('\\');
                    writeChar('f');
                    break;
                case '\r':
                    writeChar('\\');
                    writeChar('r');
                    break;
                case '"':
                case '\\':
                    writeChar('\\');
                    writeChar(c);
                    break;
                // Remaining control chars get a backslash-u escape. Prefixing "000" to the hex
                // digits and keeping the last four pads code 1 to 0001.
                default:

                    String hex = StringUtils.appendHex(c, new StringBuilder("000"));
                    hex = "\\u" + hex.substring(hex.length() - 4);

                    writeChars(0, hex.length(), hex);

                    break;
            }

            ++i;
            start = i;
        }

        writeChar('"');
    }

    /**
     * Opens an array as a top-level value or as an array item. Inside an object a name is needed,
     * so beginNamedArray must be used there, and a second top-level value is rejected.
     */
    public void beginArray() {

        if(scope.type == ScopeType.IN_OBJECT) {
            throw new JsonGenerationException(AdEditViewModel.getContextMessage(scope.type));
        }
        else if(scope.type == ScopeType.IN_NONE && !scope.empty) {

            throw new JsonGenerationException(AdEditViewModel.getMessage("generator.illegal.multiple.text"));
        }

        beforeValue();

        writeChar('[');
        scopeStack.push(scope);
        scope = new WriterScope(ScopeType.IN_ARRAY);
    }

    /**
     * Checks that a bare value may go here: at top level only before anything else, always in an
     * array or field, and never directly in an object, whose members must go through writeField.
     */
    public final void validateValue() {

        if((scope.empty || scope.type == ScopeType.IN_ARRAY || scope.type == ScopeType.IN_FIELD)
                && !(scope.empty && scope.type == ScopeType.IN_OBJECT)) {
            return;
        }

        throw new JsonGenerationException(AdEditViewModel.getContextMessage(scope.type));
    }

    /**
     * Writes "name":[ as a member of the current object and makes a new array scope current.
     */
    public void beginNamedArray(String name) {
        if(scope.type != ScopeType.IN_OBJECT) {
            throw new JsonGenerationException(AdEditViewModel.getContextMessage(scope.type));
        }

        beforeValue();

        writeString(name);
        writeColon();

        writeChar('[');
        scopeStack.push(scope);
        scope = new WriterScope(ScopeType.IN_ARRAY);
    }

    /**
     * Follows the same rules as beginArray, but opens '{' and an IN_OBJECT scope.
     */
    public void beginObject() {

        if(scope.type == ScopeType.IN_OBJECT) {
            throw new JsonGenerationException(AdEditViewModel.getContextMessage(scope.type));
        }
        else if(scope.type == ScopeType.IN_NONE && !scope.empty) {

            throw new JsonGenerationException(AdEditViewModel.getMessage("generator.illegal.multiple.text"));
        }

        beforeValue();

        writeChar('{');
        scopeStack.push(scope);
        scope = new WriterScope(ScopeType.IN_OBJECT);
    }

    /**
     * Requires a finished document: back at top level with one value written. It then flushes,
     * closes out and offers the buffer to the pool's queue, recreating the queue if it was
     * collected.
     */
    @Override
    public final void close() {

        if(scope.type != ScopeType.IN_NONE ||  scope.empty) {
            throw new JsonGenerationException(AdEditViewModel.getMessage("generator.incomplete.json"));
        }

        flushBuffer();

        try {
            out.close();
        }
        catch(IOException ioex) {
            throw new c0_2(AdEditViewModel.getMessage("generator.close.io.err"), ioex);
        }

        ConcurrentLinkedQueue<char[]> bufferQueue = null;
        Reference<ConcurrentLinkedQueue<char[]>> bufferQueueRef = pool.cacheRef;

        if(bufferQueueRef == null || (bufferQueue = bufferQueueRef.get()) == null) {
            bufferQueue = new ConcurrentLinkedQueue<>();
            pool.cacheRef = new WeakReference<>(bufferQueue);
        }

        bufferQueue.offer(buffer);
    }

    /**
     * Sends the pending chars to out and empties the buffer; an IOException is rethrown wrapped in
     * c0_2 with the write-error message.
     */
    public final void flushBuffer() {
        try {
            if(bufferLength > 0) {
                out.write(buffer, 0, bufferLength);
                bufferLength = 0;
            }
        }
        catch(IOException ioex) {
            throw new c0_2(AdEditViewModel.getMessage("generator.write.io.err"), ioex);
        }
    }

    /**
     * Leaves an IN_FIELD scope once its value is written; otherwise it does nothing.
     */
    public final void popFieldScope() {

        if(scope.type == ScopeType.IN_FIELD) {
            scope = scopeStack.pop();
        }
    }

    @Override
    public final void flush() {

        flushBuffer();

        try {
            out.flush();
        }
        catch(IOException ioex) {
            throw new c0_2(AdEditViewModel.getMessage("generator.flush.io.err"), ioex);
        }
    }

    /**
     * Writes one object member as "name":value, recursing into arrays and objects through the
     * named begin methods. It is allowed only while the current scope is an object.
     */
    public final void writeField(String name, JsonValue value) {

        if(scope.type != ScopeType.IN_OBJECT) {
            throw new JsonGenerationException(AdEditViewModel.getContextMessage(scope.type));
        }

        // typeCode is mapped through BackoffPolicyHelper.typeIndex. Branches 0 and 1 cast to
        // JsonList and JsonMap, 2 to AdsViewModel and 3 to JsonNumber; 4 and 5 write true and
        // false, and 6 writes null.
        switch(BackoffPolicyHelper.typeIndex(value.typeCode())) {

            case 0:
                List<JsonValue> arr = (JsonList) value;
                beginNamedArray(name);

                for (JsonValue jval : arr) {
                    writeValue(jval);
                }

                endScope();

                break;

            case 1:
                Map<String, JsonValue> obj = (JsonMap) value;
                beginNamedObject(name);

                for (Map.Entry<String, JsonValue> entry : obj.entrySet()) {
                    writeField(entry.getKey(), entry.getValue());
                }

                endScope();

                break;

            case 2:
                AdsViewModel str = (AdsViewModel) value;

                if(scope.type != ScopeType.IN_OBJECT) {
                    throw new JsonGenerationException(AdEditViewModel.getContextMessage(scope.type));
                }

                beforeValue();

                writeString(name);
                writeColon();
                writeString(str.value);

                return;

            case 3:
                // Number text is written raw, without quotes, using the subclass toString: for
                // example 42 from IntNumber, or 1.50 from a DecimalNumber with scale 2.
                String numStr = ((JsonNumber) value).toString();

                beforeValue();
                writeString(name);
                writeColon();
                writeChars(0, numStr.length(), numStr);
                return;
            case 4:
                writeBooleanField(name, true);
                return;
            case 5:
                writeBooleanField(name, false);
                return;
            case 6:

                if(scope.type != ScopeType.IN_OBJECT) {
                    throw new JsonGenerationException(AdEditViewModel.getContextMessage(scope.type));
                }

                beforeValue();

                writeString(name);
                writeColon();
                writeChars(0, "null".length(), "null");

                return;
        }
    }

    public final void writeBooleanField(String name, boolean value) {

        if(scope.type != ScopeType.IN_OBJECT) {
            throw new JsonGenerationException(AdEditViewModel.getContextMessage(scope.type));
        }

        beforeValue();
        writeString(name);
        writeColon();

        String bval = value ? "true" : "false";
        writeChars(0, bval.length(), bval);
    }

    /**
     * Writes a value at top level or as an array item, recursing item by item for lists and
     * through writeField for map entries.
     */
    public final void writeValue(JsonValue value) {

        validateValue();

        switch(BackoffPolicyHelper.typeIndex(value.typeCode())) {

            case 0:
                List<JsonValue> arr = (JsonList) value;
                beginArray();

                for (JsonValue jval : arr) {
                    writeValue(jval);
                }

                endScope();

                break;

            case 1:
                Map<String, JsonValue> obj = (JsonMap) value;
                beginObject();

                for (Map.Entry<String, JsonValue> entry : obj.entrySet()) {
                    writeField(entry.getKey(), entry.getValue());
                }

                endScope();

                break;

            case 2:
                AdsViewModel str = (AdsViewModel) value;
                validateValue();
                beforeValue();
                writeString(str.value);
                // Each scalar ends with popFieldScope, so a pending IN_FIELD scope is closed after
                // its value.
                popFieldScope();
                return;

            case 3:
                JsonNumber num = (JsonNumber) value;
                beforeValue();

                String numStr = num.toString();
                writeChars(0, numStr.length(), numStr);

                popFieldScope();
                return;

            case 4:
                validateValue();
                beforeValue();
                writeChars(0, "true".length(), "true");
                popFieldScope();
                return;

            case 5:
                validateValue();
                beforeValue();
                writeChars(0, "false".length(), "false");
                popFieldScope();
                return;

            case 6:
                validateValue();
                beforeValue();
                writeChars(0, "null".length(), "null");
                popFieldScope();
                return;
        }
    }

    /**
     * Writes "name":{ as a member of the current object and makes a new IN_OBJECT scope current.
     */
    public void beginNamedObject(String name) {

        if(scope.type != ScopeType.IN_OBJECT) {
            throw new JsonGenerationException(AdEditViewModel.getContextMessage(scope.type));
        }

        beforeValue();

        writeString(name);
        writeColon();

        writeChar('{');
        scopeStack.push(scope);
        scope = new WriterScope(ScopeType.IN_OBJECT);
    }
}
