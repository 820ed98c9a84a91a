/*
 * Masks listed words in a text with one replacement character per masked character, so the output
 * always keeps the input's length. On first use, getTree builds a character trie from the asset
 * word list and keeps it for the process. replaceSensitiveWord then scans from left to right and
 * asks matchLength for the longest word that starts at each position. After masking a word it
 * skips past it, so matches never overlap.
 */
package com.seltanix.weibu.common.tencent;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 敏感词过滤：词表是 assets/sensitive_words.txt（一行一个词），第一次用时读进一棵字典树（DFA），
 * 文本里出现的词逐字换成替换字符，同一处有长短两个词时取最长的。
 */
public class SensitiveWordsUtils {

    private static final String WORDS_FILE = "sensitive_words.txt";
    /**
     * Built once under the lock in getTree and never rebuilt.
     */
    private static Node root;

    private static class Node {
        final Map<Character, Node> next = new HashMap<>();
        boolean end;
    }

    public static String replaceSensitiveWord(String txt, char replaceChar) {
        if (TextUtils.isEmpty(txt)) {
            return txt;
        }
        Node tree = getTree();
        StringBuilder result = new StringBuilder(txt);
        int i = 0;
        while (i < txt.length()) {
            // For example, with the words ab and abc in xabcd, the match length at index 1 is 3,
            // which gives x***d, and scanning resumes at index 4.
            int length = matchLength(tree, txt, i);
            if (length > 0) {
                for (int j = i; j < i + length; j++) {
                    result.setCharAt(j, replaceChar);
                }
                i += length;
            } else {
                i++;
            }
        }
        return result.toString();
    }

    /**
     * 从 begin 起最长的敏感词的长度，没有时为 0
     */
    private static int matchLength(Node tree, String txt, int begin) {
        Node node = tree;
        int length = 0;
        for (int i = begin; i < txt.length(); i++) {
            node = node.next.get(txt.charAt(i));
            // A missing child ends the walk; length keeps the deepest node marked as a word end,
            // which is what yields the longest match.
            if (node == null) {
                break;
            }
            if (node.end) {
                length = i - begin + 1;
            }
        }
        return length;
    }

    private static synchronized Node getTree() {
        if (root == null) {
            Node tree = new Node();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    Utils.getApp().getAssets().open(WORDS_FILE), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are trimmed, and addWord skips blank ones.
                    addWord(tree, line.trim());
                }
            } catch (IOException e) {
                // 没有词表时不替换任何文字
            }
            // The tree is stored even after a read error, so a missing or broken file is never
            // retried, and words read before the error still apply.
            root = tree;
        }
        return root;
    }

    private static void addWord(Node tree, String word) {
        if (word.isEmpty()) {
            return;
        }
        Node node = tree;
        for (int i = 0; i < word.length(); i++) {
            Node child = node.next.get(word.charAt(i));
            if (child == null) {
                child = new Node();
                node.next.put(word.charAt(i), child);
            }
            node = child;
        }
        node.end = true;
    }
}
