/*
 * Abstract base that takes, through its single constructor, the collaborators a controller works
 * with and keeps them in fields for subclasses. Subclasses supply init, release and
 * launchActivity.
 */
package com.melribex.voca.controller;

import android.content.Context;

import com.melribex.voca.config.AppConfig;
import com.melribex.voca.services.BaseQueryService;
import com.melribex.voca.services.registry.ServiceModelHolder;
import com.melribex.voca.session.BaseSession;
import com.melribex.voca.settings.SettingsManager;

/**
 * Base for controllers: holds the context, services, model, settings and configuration they share.
 */
public abstract class BaseController {

    protected Context context;
    protected ServiceModelHolder serviceModelHolder;
    protected BaseQueryService queryService;
    /**
     * Unlike the other fields, model is public. ClipController casts it to Session in its
     * constructor.
     */
    public BaseSession model;
    protected SettingsManager settings;
    protected AppConfig appConfig;

    public BaseController(Context context, ServiceModelHolder serviceModelHolder, BaseQueryService queryService, BaseSession model,
            SettingsManager settings, AppConfig appConfig) {
        this.context = context;
        this.serviceModelHolder = serviceModelHolder;
        this.queryService = queryService;
        this.model = model;
        this.settings = settings;
        this.appConfig = appConfig;
    }

    public abstract void init();

    public abstract void release();

    public abstract void launchActivity(Class clazz);
}
