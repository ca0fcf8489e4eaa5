/*
 * Koin module that gives each FileHelper request a new ContentUriFileManager.
 */
package app.di

import app.files.FileHelper
import app.files2.ContentUriFileManager
import org.koin.dsl.module

val contextModule = module {
    factory<FileHelper> { ContentUriFileManager(get()) }
}
