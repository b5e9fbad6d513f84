package app.pinyin;

import android.content.Context;

import index.file.FilePathHolder;
import index.file.IndexReader;
import index.file.RandomAccessDataInput;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;

/**
 * Chinese-to-pinyin conversion for the command matcher (MatchUtils.convertToPinyin). The readings
 * come from the system's pinyin dictionary, an index file at FilePathHolder.filePath; without it
 * the dictionary's reader stays null and characters are kept as they are.
 */
public final class PinyinConverter {
    public static final Provider PROVIDER = new Provider();
    public final Dictionary dictionary = new Dictionary();

    /** One run of the input: type 1 below U+0100, 2 pinyin, 3 other text, 4 Devanagari. */
    public static final class Segment {
        public int type;
        public String original;
        public String pinyin;

        public Segment() {
        }

        public Segment(int type, String original, String pinyin) {
            this.type = type;
            this.original = original;
            this.pinyin = pinyin;
        }
    }

    public static final class Dictionary {
        public IndexReader reader;
    }

    /** One converter per process, its dictionary opened on first use. */
    public static final class Provider {
        private PinyinConverter converter;

        public synchronized Object get(Context context) {
            if (this.converter == null) {
                this.converter = new PinyinConverter();
                String path = FilePathHolder.filePath;
                if (path != null && new File(path).isFile()) {
                    IndexReader reader = new IndexReader();
                    try {
                        RandomAccessDataInput input = new RandomAccessDataInput();
                        input.file = new RandomAccessFile(path, "r");
                        reader.input = input;
                        reader.load();
                        this.converter.dictionary.reader = reader;
                    } catch (java.io.IOException e) {
                        reader.release();
                    }
                }
            }
            return this.converter;
        }
    }

    /** Ends the pending run: its text becomes one segment of the given type. */
    public static void flushSegment(StringBuilder run, ArrayList segments, int type) {
        String text = run.toString();
        segments.add(new Segment(type, text, text));
        run.setLength(0);
    }
}
