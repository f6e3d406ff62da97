package top.selvizo.data.modelo.sql;

/**
 * Renglón de la tabla cuenta: la cuenta de un usuario en un perfil (ajustes, imágenes elegidas,
 * marcadores del juego y avance de la aventura).
 */
public class ObjCuenta {
    public int iUsu, iPer, iFon, iMar, iDec, iPan, iCarta, iLetra, iTema, iSonido, iAudio, iTexto, iIcono, iFuente;
    public int iNivel, iPuntos, iMonedas, iEnergia, iPiedras, iPiezas, iCapitulo, iAventura;
    public int iCompartido, iAnuncios, iSesiones;
}
