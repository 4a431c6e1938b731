package br.com.torraro.easyflashlightfree.classes;

import java.lang.reflect.Method;

import android.os.IBinder;

/**
 * Liga o LED da camera pelo servico "hardware" das versões antigas do Android (abaixo da API 14).
 */
public class DroidLED {
	private Object servicoHardware;
	private Method metodoFlash;
	
	/**
	 * Construtor
	 * @throws Exception Quando o aparelho não possui o servico ou o LED
	 */
	public DroidLED() throws Exception {
		Object binder = Class.forName("android.os.ServiceManager").getMethod("getService", String.class).invoke(null, "hardware");
		if (binder == null) {
			throw new Exception("Servico hardware não encontrado");
		}
		
		Class<?> stub = Class.forName("android.os.IHardwareService$Stub");
		servicoHardware = stub.getMethod("asInterface", IBinder.class).invoke(null, binder);
		metodoFlash = servicoHardware.getClass().getMethod("setFlashlightEnabled", boolean.class);
	}
	
	/**
	 * Liga ou desliga o LED
	 * @param ligar true liga, false desliga
	 */
	public void enable(boolean ligar) {
		try {
			metodoFlash.invoke(servicoHardware, ligar);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
