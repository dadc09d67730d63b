/*
 * Empty FileProvider subclass giving a distinct class for its own provider registration.
 */
package com.alneto.motwonhomesh.provider;

import android.support.v4.content.FileProvider;

public class PhotoProvider extends FileProvider{
}
