/*
 * GraphQL enum of file formats. Unlike the other enums here, every raw value equals its constant
 * name, so the built-in valueOf also parses wire text. No MIME type or extension mapping is kept.
 */
package app.graphql.model;

import com.apollographql.apollo.api.EnumValue;

public enum FileType implements EnumValue {
    JPEG("JPEG"),
    PNG("PNG"),
    GIF("GIF"),
    MP4("MP4"),
    PDF("PDF"),
    MP3("MP3"),
    AAC("AAC"),
    DOC("DOC"),
    DOCX("DOCX"),
    TXT("TXT"),
    ZIP("ZIP"),
    RAR("RAR"),
    ZIP7("ZIP7"),
    HTML("HTML"),
    SPX("SPX"),
    MOV("MOV"),
    AVI("AVI"),
    XLS("XLS"),
    XLSX("XLSX"),
    CSV("CSV"),
    UNKNOWN__("UNKNOWN__");
    
    public final String rawValue;

    private FileType(String str) {
        this.rawValue = str;
    }

    @Override
    public final String getRawValue() {
        return this.rawValue;
    }
}
