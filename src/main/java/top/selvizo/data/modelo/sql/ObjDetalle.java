package top.selvizo.data.modelo.sql;

import android.graphics.Bitmap;

/**
 * Renglón de la tabla detalle: el renglón iPCD del contenido iPCo. iTCD tipo de detalle, iTDD diseño del renglón
 * (0..19). bSeleccionado, sRespuesta y bitmap solo viven en memoria (selección, respuesta de formulario, imagen
 * del editor).
 */
public class ObjDetalle {
    public int iPCo, iPCD, iPer, iTCD, iTDD, iComplemento1, iVisible, iActivo;
    public String sNombre = "", sDescripcion = "", sComentario = "", sValor = "", sImagen = "", sRecurso = "";
    public String sLink = "", sComplemento2 = "", sComplemento3 = "", sActualizado = "";
    public transient boolean bSeleccionado;
    public transient String sRespuesta = "";
    public transient Bitmap bitmap;
}
