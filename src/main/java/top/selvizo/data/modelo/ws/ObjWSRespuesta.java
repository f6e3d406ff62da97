package top.selvizo.data.modelo.ws;

/**
 * Respuesta simple del servicio web: iEstado (1 = correcto, o el id creado) y un mensaje.
 */
public class ObjWSRespuesta {
    private int iEstado;
    private String sMensaje = "";

    public int getiEstado() {
        return iEstado;
    }

    public String getsMensaje() {
        return sMensaje;
    }
}
