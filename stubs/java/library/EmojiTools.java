// Stand-in for the EmojiTools module (library.EmojiTools): tells whether a text holds an emoji,
// by code point: the emoji and pictograph blocks, symbols and dingbats, keycap and variation marks.
package library;

public class EmojiTools {
    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if (isEmoji(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)      // mahjong, cards, enclosed, pictographs, emoticons, transport, flags
                || (cp >= 0x2600 && cp <= 0x27BF)    // miscellaneous symbols, dingbats
                || (cp >= 0x2300 && cp <= 0x23FF)    // watch, hourglass, media keys
                || (cp >= 0x2B05 && cp <= 0x2B55)    // arrows, squares, star, circle
                || (cp >= 0x2194 && cp <= 0x21AA)    // arrows shown as emoji
                || cp == 0x2934 || cp == 0x2935
                || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299
                || cp == 0x20E3                      // keycap
                || cp == 0xFE0F                      // emoji presentation selector
                || cp == 0x200D;                     // zero width joiner of emoji sequences
    }
}
