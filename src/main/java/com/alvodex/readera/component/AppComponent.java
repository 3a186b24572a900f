/*
 * Declares the app-wide injection graph built from AppModule and BookApiModule, exposing a Context
 * and a BookApi.
 */
package com.alvodex.readera.component;

import android.content.Context;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.module.AppModule;
import com.alvodex.readera.module.BookApiModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The Singleton scope lets the implementation keep one instance per binding.
 */
@Singleton
@Component(modules = {AppModule.class, BookApiModule.class})
public interface AppComponent {

    Context getContext();

    BookApi getReaderApi();
}
