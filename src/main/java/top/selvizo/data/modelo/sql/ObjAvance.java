package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla avance: lo desbloqueado por un usuario en un contenido (banderas 0/1).
 */
public class ObjAvance {
    public int iUsu, iPer, iPCo;
    public int iSombra, iImagen, iNombre, iFondo, iMarco, iBase, iDescripcion, iCaracteristica, iAudio;
    public int iAnimacion, iVideo, iMiniJuego, iCompleto;
}
