// Small working replacement of the maker's library com.welrimex.library (the original can't be had).
package com.welrimex.library.dao.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

// Campo que no se guarda en la base de datos
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BlankTransient {
}
