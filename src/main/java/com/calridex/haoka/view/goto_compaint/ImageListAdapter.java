package com.calridex.haoka.view.goto_compaint;

/**
 * Declared by GoToCompaintActivity, whose photo grid uses GoToCompaintAdapter instead; nothing
 * builds or calls it.
 */
public class ImageListAdapter {
}
