package androidx.databinding;

import android.view.View;

import java.lang.reflect.Field;

// DataBindingUtil does "new androidx.databinding.DataBinderMapperImpl()": AGP generates this class
// in the app; databinding-runtime only compiles against a stub of it.
// Until in.fendeza.DataBinderMapperImpl (which names all 179 *BindingImpl classes) is in the build,
// the layouts are mapped by name: tag "layout/<name>_0" -> in.fendeza.databinding.<Name>BindingImpl.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    try {
      addMapper((DataBinderMapper) Class.forName("in.fendeza.DataBinderMapperImpl").getDeclaredConstructor().newInstance());
    } catch (ReflectiveOperationException e) {
      addMapper(new ByName());
    }
  }

  static class ByName extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      String name = view.getResources().getResourceEntryName(layoutId);
      StringBuilder cls = new StringBuilder("in.fendeza.databinding.");
      for (String part : name.split("_")) {
        if (!part.isEmpty()) cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      Class<?> impl;
      try {
        impl = Class.forName(cls.append("BindingImpl").toString());
      } catch (ClassNotFoundException e) {
        return null;
      }
      Object tag = view.getTag();
      if (tag == null) throw new RuntimeException("view must have a tag");
      if (!("layout/" + name + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
      }
      try {
        return (ViewDataBinding) impl.getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
      } catch (java.lang.reflect.InvocationTargetException e) {
        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
      } catch (ReflectiveOperationException e) {
        throw new RuntimeException(e);
      }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) return 0;
      try {
        return in.fendeza.R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      } catch (ReflectiveOperationException e) {
        return 0;
      }
    }

    @Override
    public String convertBrIdToString(int localId) {
      for (Field f : in.fendeza.BR.class.getFields()) {
        try {
          if (f.getInt(null) == localId) return f.getName();
        } catch (IllegalAccessException ignored) {
        }
      }
      return null;
    }
  }
}
