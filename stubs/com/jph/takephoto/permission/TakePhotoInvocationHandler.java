// Stands in for the photo-picking library's TakePhotoInvocationHandler: a proxy that runs a TakePhoto
// call only once the InvokeListener reports its permissions granted.
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class TakePhotoInvocationHandler implements InvocationHandler {
    private final InvokeListener listener;
    private Object target;

    private TakePhotoInvocationHandler(InvokeListener listener) {
        this.listener = listener;
    }

    public static TakePhotoInvocationHandler of(InvokeListener listener) {
        return new TakePhotoInvocationHandler(listener);
    }

    public Object bind(Object target) {
        this.target = target;
        // The proxy implements only the interfaces the target's own class declares, not those
        // inherited through a superclass.
        return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        PermissionManager.TPermissionType type = listener.invoke(new InvokeParam(proxy, method, args));
        if (type != PermissionManager.TPermissionType.GRANTED) return null;
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // The reflection wrapper is removed, so callers see the TakePhoto method's own
            // exception.
            throw e.getCause();
        }
    }
}
