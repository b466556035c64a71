package com.melribex.voca.controller;

/**
 * resolution is "WxH", used for -s and the video scale. watermarkSize is "W:H", used as the
 * watermark scale size.
 */
class VideoFormat {
    public String resolution;
    public String watermarkSize;
}
