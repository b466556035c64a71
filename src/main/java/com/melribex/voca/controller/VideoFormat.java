package com.melribex.voca.controller;

/**
 * resolution is "WxH", used for -s and the video scale. aspectRatio is "W:H", used as the
 * watermark scale size.
 */
class VideoFormat {
    public String resolution;
    public String aspectRatio;
}
