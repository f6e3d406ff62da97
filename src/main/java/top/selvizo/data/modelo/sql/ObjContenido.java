package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla contenido. iTCo tipo de contenido (1 venta, 6 lista, 8 grupo, 10 juego, 11 capítulo,
 * 12 pieza, 13 tienda, 9x configuración), iPPu publicación, iPer perfil (0 = general), iUsu dueño (0 = servidor),
 * iTPr privacidad (0 = público), iActivo 1 visible / 0 eliminado. iEstado solo vive en memoria (juego de memoria).
 */
public class ObjContenido {
    public int iId, iPPu, iPer, iUsu, iTCo, iTPr, iActivo, iLogo, iDesechable;
    public int iFavorito, iMeGusta, iNoMeGusta, iVisto;
    public float fEstrellas;
    public String sNombre = "", sDescripcion = "", sComentarios = "", sImagen = "", sCosto = "", sDescuento = "";
    public String sExistencia = "", sResponsable = "", sVigencia = "", sHora = "", sLugar = "";
    public String sFondo = "", sMarco = "", sDecoracion = "";
    public transient int iEstado;
}
