/*
 * Immutable line, column and offset triple whose toString labels each number. The offset and
 * closing text are appended by StringUtils.appendLongWithSuffix.
 */
package json.writer;

import unnamed.StringUtils;

public final class SourceLocation {
    public final long line;
    public final long column;
    public final long offset;

    public SourceLocation(long line, long column, long offset) {
        this.line = line;
        this.column = column;
        this.offset = offset;
    }

    @Override
    public String toString() {

        return StringUtils.appendLongWithSuffix(new StringBuilder("(line no=").append(line).append(", column no=").append(column)
                .append(", offset="), offset, ")");
    }

}
